package unnamed;

/** The state a transition goes to. */
public final class TargetHolder implements ValueState {
    Object value;

    @Override
    public Object getValue() {
        return value;
    }
}
