package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Composes its slot (if any) inside one box node. */
public final class SlotWrapper implements ComposableSlot {
    private final ComposableSlot slot;

    public SlotWrapper(int kind, ComposableSlot slot) {
        this.slot = slot;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        box((UiComposer) composer, slot);
        return UnitValue.INSTANCE;
    }

    /**
     * Emits one node holding the nodes that content emits: it measures them with the minimums
     * dropped and takes the largest size within the constraints; they are placed where it is.
     */
    static void box(UiComposer composer, TwoArgFunction content) {
        List<MeasurableItem> children = composer.collectNodes(content);
        composer.nodes.add(constraints -> {
            long loose = ConstraintsValue.copy(0, 0, 0, 0, 10, constraints);
            List<PlacedMeasurement> placed = new ArrayList<>();
            int width = ConstraintsValue.minWidth(constraints);
            int height = ConstraintsValue.minHeight(constraints);
            for (MeasurableItem child : children) {
                PlacedMeasurement p = child.measure(loose);
                placed.add(p);
                width = Math.max(width, Math.min(p.width, ConstraintsValue.maxWidth(constraints)));
                height = Math.max(height, Math.min(p.height, ConstraintsValue.maxHeight(constraints)));
            }
            return new PlacedMeasurement(width, height) {
                @Override
                public void place(int x, int y) {
                    super.place(x, y);
                    for (PlacedMeasurement p : placed) {
                        p.place(x, y);
                    }
                }
            };
        });
    }
}
