package unnamed;

/** The padding of a text field's content. */
public interface ContentPadding {
}
