package unnamed;

/**
 * A transition between states. No frame clock runs in this project: a transition reaches its
 * target at once, and its child animations hold their target values.
 */
public final class FieldTransition {
    public final AnimatedState transitionState = new AnimatedState();
    public final TargetHolder targetState = new TargetHolder();

    public TransitionSegment getSegment() {
        return new TransitionSegment(transitionState.currentState, targetState.value);
    }
}
