package unnamed;

/** The interactions of an input: whether it has focus. */
public final class InputInteractions {
    public boolean focused;
}
