/*
 * Exercises composable helpers from ProtoUiHelpers against a real UiComposer. Content lambdas
 * built by rec append "name=contentColour/styleColour" to a shared log, so each test can assert
 * which colours and text styles a layout provided and which slots were composed, skipped or
 * restarted. Other cases check measured positions through fixed-size leaf nodes, the padding
 * handed to content and a scaffold restart block. The last case checks the composer's own slot,
 * key and changed-flag bookkeeping. JUnit creates a fresh instance for each test method, so c and
 * log start empty every time.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposablesTest {
    /**
     * Within one test, a second composition on c sees the groups and remembered values the first
     * one left behind.
     */
    private final UiComposer c = new UiComposer();
    private final List<String> log = new ArrayList<>();

    /** Logs its name with the content colour (and text style colour) it sees. */
    private LabelContent rec(String name) {
        // Content colour is read as a ColorValue local and the text style as a BrushColor, so each
        // entry pairs the two; a style with no colour set logs ColorValue.UNSPECIFIED.
        return (comp, f) -> {
            UiComposer u = (UiComposer) comp;
            log.add(name + "=" + ((ColorValue) u.consume(ColorLocals.CONTENT_COLOR)).value + "/" + ((BrushColor) u.consume(TextStyleProviders.TEXT_STYLE)).getColor());
            return UnitValue.INSTANCE;
        };
    }

    private LabelContent leaf(PlacedMeasurement m) {
        // Adds a node whose measure function ignores its input and returns m, so the layout under
        // test positions m and the test reads back m.x and m.y.
        return (comp, f) -> ((UiComposer) comp).nodes.add(k -> m);
    }

    private static void provide(UiComposer c, UiLocal local, Object value, ComposableSlot content) {
        // Wraps the value in the local's provided value and composes content in c under it, with 0
        // as the trailing argument.
        LocalProviders.provide(local.withValue(value), content, c, 0);
    }

    private TextFieldShape colors() throws Exception {
        TextFieldShape colors = new TextFieldShape();
        // Each public field gets a distinct long, starting at 100, so an expected entry such as
        // colors.unfocusedIndicatorColor shows exactly which colour field the layout chose.
        int i = 100;
        for (Field f : TextFieldShape.class.getFields()) {
            f.setLong(colors, i++);
        }
        return colors;
    }

    @Test
    public void textFieldLayoutBuildsSlotsReusesValuesAndRestarts() throws Exception {
        TextFieldShape colors = colors();
        InputInteractions focus = new InputInteractions();
        LabelContent field = rec("field"), label = rec("label"), placeholder = rec("placeholder"), lead = rec("lead"), trail = rec("trail");
        Runnable compose = () -> ProtoUiHelpers.TextFieldLayout("", field, null, label, placeholder, lead, trail, false, true, focus, null,
                colors, null, c, 0, 0);
        compose.run();
        // An entry ends in this value when no text style colour reached that slot.
        long u = ColorValue.UNSPECIFIED;
        // The first pass, with an empty value and enabled set, composes field in opaque black,
        // then label, lead and trail in their unfocused colours; placeholder does not appear here.
        assertEquals(List.of("field=" + ColorUtil.fromArgb(0xFF000000L) + "/" + u, "label=" + colors.unfocusedIndicatorColor + "/" + u,
                "lead=" + colors.unfocusedLeadingIconColor + "/" + u, "trail=" + colors.unfocusedTrailingIconColor + "/" + u), log);
        // The layout's restart group is the root's first slot; its slots are copied so they can be
        // compared after the restart below.
        UiComposer.Group group = (UiComposer.Group) c.root.slots.get(0);
        List<Object> kept = new ArrayList<>(group.slots);
        compose.run();
        // Composing again with the same arguments skips the whole layout, so the log stays at four
        // entries.
        assertEquals(4, log.size());
        // The re-run composes the bare field slot again; the decorated slots skip, their arguments unchanged.
        group.scope.restartBlock.invoke(c, 0);
        assertEquals(5, log.size());
        assertTrue(log.get(4).startsWith("field="));
        // After the restart every slot is still equal to the copy, so the decorated slots reused
        // their values.
        assertEquals(kept, group.slots);

        // Disabled, no label, empty: the placeholder shows in the disabled colour and style.
        log.clear();
        // A fresh composer shares nothing remembered with the first part; the theme's first brush,
        // colour 7, becomes the placeholder's text style.
        provide(new UiComposer(), ThemeLocals.TEXT_THEME, new TextFieldTheme(new BrushColor(7), new BrushColor(9)), (comp, f) -> {
            ProtoUiHelpers.TextFieldLayout("", null, null, null, placeholder, lead, null, false, false, focus, null,
                    colors, null, (UiComposer) comp, 0, 0);
            return null;
        });
        assertEquals(List.of("placeholder=" + colors.disabledPlaceholderColor + "/7", "lead=" + colors.disabledLeadingIconColor + "/" + u), log);
    }

    @Test
    public void labelTextAndTintedIconProvideColourAndStyle() {
        LabelContent inner = rec("inner"), icon = rec("icon");
        BrushColor unspecified = new BrushColor(ColorValue.UNSPECIFIED);
        ComposableSlot content = (comp, f) -> {
            // The inner label passes an unspecified style, so inner logs its own colour 8 with the
            // outer style colour; tint runs after it returns and sees the outer 5 again, so the
            // inner provision ends with its call.
            ProtoUiHelpers.LabelText(8, unspecified, inner, (UiComposer) comp, 0);
            return rec("tint").invoke(comp, f);
        };
        // The second time only the outer style changes: the inner call must not skip, as the style it merges with changed.
        for (long style : new long[] {6, 7}) {
            ProtoUiHelpers.LabelText(5, new BrushColor(style), content, c, 0);
        }
        // TintedIcon provides only the content colour 3 and no text style, so icon logs the
        // unspecified style colour.
        ProtoUiHelpers.TintedIcon(3, icon, c, 0);
        assertEquals(List.of("inner=8/6", "tint=5/6", "inner=8/7", "tint=5/7", "icon=3/" + ColorValue.UNSPECIFIED), log);
    }

    @Test
    public void animatedPanelDefaultsToThemeSurface() {
        List<Object> padding = new ArrayList<>();
        // The wrapped lambda takes the padding as its first argument, records it, then logs like
        // rec.
        RestartableLambda content = new RestartableLambda(1, (ContentLambda) (p, comp, f) -> {
            padding.add(p);
            return rec("content").invoke(comp, f);
        }, true);
        // Of ThemeColors(11, 12), the panel's default content colour is the second value, 12, as
        // the expected log shows.
        provide(c, ThemeColorLocals.COLORS, new ThemeColors(11, 12), (comp, f) -> {
            ProtoUiHelpers.AnimatedPanel(null, null, null, null, null, 0, 0, 0, null, content, (UiComposer) comp, 0, 2);
            return null;
        });
        assertEquals(List.of("content=12/" + ColorValue.UNSPECIFIED), log);
        assertTrue(padding.get(0) instanceof FixedPadding);
    }

    @Test
    public void slotLayoutLaysOutFiveSlots() {
        // Fixed sizes: top 400x64, bottom 400x80, fab 56x56 and body 400x800, under constraints of
        // 0 to 400 wide and 0 to 800 tall.
        PlacedMeasurement top = new PlacedMeasurement(400, 64), bottom = new PlacedMeasurement(400, 80), fab = new PlacedMeasurement(56, 56),
                body = new PlacedMeasurement(400, 800);
        List<FixedPadding> padding = new ArrayList<>();
        RestartableLambda content = new RestartableLambda(1, (ContentLambda) (p, comp, f) -> {
            padding.add((FixedPadding) p);
            return leaf(body).invoke(comp, f);
        }, true);
        InsetsValue none = new InsetsValue(null, 1);
        provide(c, ModifierUtils.CONSTRAINTS, new ConstraintsValue(ConstraintsValue.pack(0, 400, 0, 800)), (comp, f) -> {
            ProtoUiHelpers.SlotLayout(2, leaf(top), content, DefaultSlots.EMPTY_CONTENT, leaf(fab), new CombinedInsets(none, none),
                    leaf(bottom), (UiComposer) comp, 0);
            return null;
        });
        // Top sits at 0 and bottom at 800 - 80 = 720; the fab is 16 in from the right (400 - 56 -
        // 16 = 328) and 16 above the bottom bar.
        assertEquals(0, top.y);
        assertEquals(720, bottom.y);
        assertEquals(328, fab.x);
        assertEquals(800 - 80 - 56 - 16, fab.y);
        // Content padding equals the bar heights, 64 at the top and 80 at the bottom.
        assertEquals(64f, padding.get(0).top, 0f);
        assertEquals(80f, padding.get(0).bottom, 0f);
    }

    @Test
    public void scaffoldContentInvokerRecomposesWithCapturedArguments() {
        ScaffoldStateHolder state = new ScaffoldStateHolder() {
        };
        List<Object> seen = new ArrayList<>();
        // seen.add returns true for an ArrayList, so the && always goes on to log the content
        // colour the sheet sees.
        ContentLambda sheet = (s, comp, f) -> seen.add(s) && log.add("" + ((ColorValue) ((UiComposer) comp).consume(ColorLocals.CONTENT_COLOR)).value);
        ScaffoldContentInvoker invoker = new ScaffoldContentInvoker(state, null, 1f, null, 4, 21, sheet, 0);
        invoker.invoke(c, 0);
        invoker.invoke(c, 0);
        // Both invocations pass the state and colour 21 given to the constructor, so a restart
        // re-runs the invoker with exactly those arguments.
        assertEquals(List.of(state, state), seen);
        assertEquals(List.of("21", "21"), log);
        // The invoker becomes the restart block of the group it opens, so a later restart calls
        // the same object.
        assertTrue(((UiComposer.Group) c.root.slots.get(0)).scope.restartBlock instanceof ScaffoldContentInvoker);
    }

    @Test
    public void composerKeepsValuesByPositionAndGroupKey() {
        String a = new String("x");
        // Keys 1, 1, 2 at the same root position: the first pass finds nothing remembered, the
        // second (same key) finds a unchanged and r1 stored, and the third (key 2) gets a fresh
        // group.
        for (int key : new int[] {1, 1, 2}) {
            c.startRestartGroup(key);
            // Only the third pass hands changedInstance a new string, equal to a but a different
            // instance.
            boolean changed = c.changed(a), changedInstance = c.changedInstance(key == 1 ? a : new String("x"));
            Object remembered = c.rememberedValue();
            // EMPTY marks a slot with nothing remembered yet; storing "r" + key lets a later pass
            // under the same key read it back.
            if (remembered == ComposerDefaults.EMPTY) {
                c.updateRememberedValue("r" + key);
            }
            log.add(changed + " " + changedInstance + " " + remembered);
            c.endRestartGroup();
        }
        // A new key at the position replaces the group and what it remembered.
        assertEquals(List.of("true true " + ComposerDefaults.EMPTY, "false false r1", "true true " + ComposerDefaults.EMPTY), log);
        // Restart flags: force kept, an argument's "different" (0b10) becomes "same" (0b01), "static" (0b11) stays.
        assertEquals(1 | 2 | 6 << 3, ChangedFlags.update(1 | 4 | 6 << 3));
    }
}
