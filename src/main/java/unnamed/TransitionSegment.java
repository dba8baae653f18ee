package unnamed;

/** A transition's segment from its current to its target state. */
public final class TransitionSegment {
    final Object initial;
    final Object target;

    TransitionSegment(Object initial, Object target) {
        this.initial = initial;
        this.target = target;
    }

    public boolean isTransitioning(Object from, Object to) {
        return initial == from && target == to;
    }
}
