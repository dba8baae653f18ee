/*
 * Supplies the locals that layouts read, and a subcompose layout that runs its measure policy
 * during composition. subcomposeLayout reads density and layout direction from the composer, then
 * calls the policy inside one replace group with a scope and the provided constraints. The scope's
 * subcompose composes each slot's content in its own group and returns the nodes collected from
 * it. The scope's layout runs the placement block at once and reports the given size.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ModifierUtils {
    /** The constraints, density and layout direction that the layout host hands to layouts. */
    public static final UiLocal CONSTRAINTS = new UiLocal(new ConstraintsValue(ConstraintsValue.pack(0, ConstraintsValue.INFINITY, 0, ConstraintsValue.INFINITY)));
    /**
     * A default density of 1 means one pixel per dp while no other value is provided.
     */
    public static final UiLocal DENSITY = new UiLocal(1f);
    public static final UiLocal LAYOUT_DIRECTION = new UiLocal(LayoutDir.Ltr);

    /**
     * Pairs modifier with a callback that turns the insets consumed by ancestors into the insets
     * still to pad, as InsetsUpdater does.
     */
    public static PanelModifier withInsets(PanelModifier modifier, SingleArgFunction onConsumedInsets) {
        return new PanelModifier(modifier, onConsumedInsets);
    }

    /** Runs policy (scope, constraints); the scope composes slots into nodes and places them at layout. */
    public static void subcomposeLayout(PanelModifier modifier, ComposableSlot policy, UiComposer composer, int changed, int defaults) {
        // Read once here; the scope returns these captured values for the whole policy run.
        float density = (Float) composer.consume(DENSITY);
        LayoutDir layoutDirection = (LayoutDir) composer.consume(LAYOUT_DIRECTION);
        composer.startReplaceGroup(-1298353104);
        policy.invoke(new SubcomposeLayoutScope() {
            @Override
            public float getDensity() {
                return density;
            }

            @Override
            public LayoutDir getLayoutDirection() {
                return layoutDirection;
            }

            @Override
            public List<?> subcompose(Object slotId, TwoArgFunction content) {
                // Keying the group by slotId.hashCode gives each slot its own group, so a slot's
                // nodes stay with that slot across compositions; ids with equal hashes share a
                // key.
                composer.startReplaceGroup(slotId.hashCode());
                List<MeasurableItem> nodes = composer.collectNodes(content);
                composer.endReplaceGroup(false);
                return nodes;
            }

            @Override
            public Object layout(int width, int height, Map<?, ?> alignmentLines, OneArgFunction placementBlock) {
                // The placement block runs at once, with this scope as its argument, before the
                // measurement is returned.
                placementBlock.invoke(this);
                return new PlacedMeasurement(width, height);
            }
        }, composer.consume(CONSTRAINTS));
        composer.endReplaceGroup(false);
    }
}
