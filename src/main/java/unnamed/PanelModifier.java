package unnamed;

/** A modifier chain: element added after outer. */
public final class PanelModifier {
    public final PanelModifier outer;
    public final Object element;

    public PanelModifier(PanelModifier outer, Object element) {
        this.outer = outer;
        this.element = element;
    }
}
