package unnamed;

/** The motion scheme's kinds of motion, each with its spring. */
public enum MotionKind {
    FastSpatial(0.9f, 1400f),
    FastEffects(1f, 3800f),
    SlowEffects(1f, 800f);

    final RecomposeSpec spec;

    MotionKind(float dampingRatio, float stiffness) {
        spec = new RecomposeSpec(dampingRatio, stiffness);
    }
}
