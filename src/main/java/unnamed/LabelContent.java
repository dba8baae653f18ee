package unnamed;

/** The content of a text field's label. */
public interface LabelContent extends ComposableSlot {
}
