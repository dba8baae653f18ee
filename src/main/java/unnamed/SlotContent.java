package unnamed;

/** A modifier of a text field. */
public interface SlotContent {
}
