package unnamed;

/** A child animation of a transition: its value is the one for the transition's target. */
public final class TransitionAnim implements ValueState {
    Object value;

    @Override
    public Object getValue() {
        return value;
    }
}
