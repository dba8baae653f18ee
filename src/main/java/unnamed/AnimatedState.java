package unnamed;

/** The state a transition is in. */
public final class AnimatedState {
    Object currentState;

    public Object getCurrentState() {
        return currentState;
    }
}
