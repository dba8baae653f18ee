/*
 * Runs ScaffoldMeasurePolicy once per Host at fixed 400x800 constraints and checks where it places
 * the bars, snackbar and floating action button, and the content padding it publishes. Host
 * supplies fixed slot sizes, insets and density, and placement writes positions into its
 * PlacedMeasurement objects. It also captures the snackbar's constraints and reads the padding
 * holder at the moment main content is measured, so the padding must be published before that
 * measure.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ScaffoldMeasurePolicyTest {
    /** Layout host at density 2 (16dp = 32px), 400x800, insets left 20, right 10, top 30, bottom 40. */
    static final class Host implements SubcomposeLayoutScope, InsetsSource {
        /**
         * One measurement per slot; placement writes x and y into these objects.
         */
        final Map<ScaffoldSlot, PlacedMeasurement> parts = new EnumMap<>(ScaffoldSlot.class);
        final ContentPaddingHolder holder = new ContentPaddingHolder();
        final LayoutDir dir;
        FixedPadding padding;
        long snackbarConstraints;
        int[] laidOut;

        Host(LayoutDir dir, int fab, int bottomBar, int fabPosition) {
            this.dir = dir;
            // Sizes are indexed by slot ordinal; a bottom bar height of 0 also makes its width 0,
            // and the fab is fab by fab.
            int[][] sizes = {{400, 100}, {400, 800}, {300, 60}, {fab, fab}, {bottomBar == 0 ? 0 : 400, bottomBar}};
            for (ScaffoldSlot slot : ScaffoldSlot.values()) parts.put(slot, new PlacedMeasurement(sizes[slot.ordinal()][0], sizes[slot.ordinal()][1]));
            // -1 marks a fab that placement never positioned.
            parts.get(ScaffoldSlot.Fab).y = -1;
            // Measuring and placing happen in the constructor, so each test reads results straight
            // off the new Host.
            new ScaffoldMeasurePolicy(this, null, null, null, fabPosition, null, holder, null).invoke(this, new ConstraintsValue(ConstraintsValue.pack(400, 400, 800, 800)));
        }

        int x(ScaffoldSlot slot) { return parts.get(slot).x; }
        int y(ScaffoldSlot slot) { return parts.get(slot).y; }
        public float getDensity() { return 2f; }
        public LayoutDir getLayoutDirection() { return dir; }
        public int leftInset(DensityScope d, LayoutDir l) { return 20; }
        public int rightInset(DensityScope d, LayoutDir l) { return 10; }
        public int topInset(DensityScope d) { return 30; }
        public int bottomInset(DensityScope d) { return 40; }

        public List<?> subcompose(Object slot, TwoArgFunction content) {
            return List.of((MeasurableItem) constraints -> {
                if (slot == ScaffoldSlot.Snackbar) snackbarConstraints = constraints;
                // The padding is read when main content is measured, capturing whatever the holder
                // held at that moment.
                if (slot == ScaffoldSlot.MainContent) padding = holder.padding.getValue();
                return parts.get(slot);
            });
        }

        public Object layout(int width, int height, Map<?, ?> alignmentLines, OneArgFunction placementBlock) {
            laidOut = new int[] {width, height};
            // The placement block runs with the host itself as the placement scope.
            return placementBlock.invoke(this);
        }
    }

    @Test
    public void placesBarsSnackbarAndFabAndPublishesPaddingBeforeContent() {
        Host h = new Host(LayoutDir.Ltr, 56, 80, 2);
        assertArrayEquals(new int[] {400, 800}, h.laidOut);
        // Fab at end: 400 - 32 margin - 56 width - 10 right inset = 302; its y, 800 - (80 bar + 56
        // + 32) = 632, keeps the margin above the bottom bar.
        assertEquals(400 - 32 - 56 - 10, h.x(ScaffoldSlot.Fab));
        assertEquals(800 - (80 + 56 + 32), h.y(ScaffoldSlot.Fab));
        // The 300-wide snackbar is centred at (400 - 300) / 2 = 50, then shifted by the left inset
        // to 70; its bottom meets the fab's top at 800 - 168 = 632.
        assertEquals((400 - 300) / 2 + 20, h.x(ScaffoldSlot.Snackbar));
        assertEquals(800 - 168 - 60, h.y(ScaffoldSlot.Snackbar));
        assertEquals(720, h.y(ScaffoldSlot.BottomBar));
        // The maximum width 370 is 400 minus the insets 20 and 10.
        assertEquals(ConstraintsValue.pack(0, 370, 0, 760), h.snackbarConstraints);
        FixedPadding p = h.padding;
        // Padding is in dp at density 2: start 20px gives 10, top 100px gives 50, end 10px gives
        // 5, and bottom, the 80px bar, gives 40.
        assertArrayEquals(new float[] {10, 50, 5, 40}, new float[] {p.start, p.top, p.end, p.bottom}, 0f);
    }

    @Test
    public void fabPositionFollowsLayoutDirection() {
        // Position 0 puts the fab 20 inset + 32 margin = 52 from the left; position 1 centres it
        // between the insets, (400 - 20 - 10 - 56) / 2 + 20 = 177.
        assertEquals(52, new Host(LayoutDir.Ltr, 56, 80, 0).x(ScaffoldSlot.Fab));
        assertEquals(177, new Host(LayoutDir.Ltr, 56, 80, 1).x(ScaffoldSlot.Fab));
        // Right to left, end is the left side, so x is 52, and the padding start takes the right
        // inset, 10px giving 5.
        Host rtlEnd = new Host(LayoutDir.Rtl, 56, 80, 2);
        assertEquals(52, rtlEnd.x(ScaffoldSlot.Fab));
        assertEquals(5, rtlEnd.padding.start, 0f);
        // Position 3 ignores the bottom bar: 800 - 32 margin - 56 - 40 bottom inset = 672.
        assertEquals(800 - 32 - 56 - 40, new Host(LayoutDir.Ltr, 56, 80, 3).y(ScaffoldSlot.Fab));
    }

    @Test
    public void emptyFabAndBottomBarLetSnackbarFallBack() {
        Host noFab = new Host(LayoutDir.Ltr, 0, 80, 2);
        // With no fab the snackbar sits directly on the bottom bar, 800 - 80 - 60 = 660, and the
        // fab keeps y = -1.
        assertEquals(800 - 80 - 60, noFab.y(ScaffoldSlot.Snackbar));
        assertEquals(-1, noFab.y(ScaffoldSlot.Fab));
        Host bare = new Host(LayoutDir.Ltr, 0, 0, 2);
        // With no fab and no bar the snackbar rests on the bottom inset, 800 - 40 - 60 = 700, and
        // the bottom padding becomes that inset, 40px giving 20.
        assertEquals(800 - 40 - 60, bare.y(ScaffoldSlot.Snackbar));
        assertEquals(20, bare.padding.bottom, 0f);
    }
}
