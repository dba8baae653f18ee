/*
 * Holds a spring's damping ratio and stiffness as two final floats, stored unchecked.
 */
package unnamed;

/** A spring animation spec. */
public final class RecomposeSpec {
    public final float dampingRatio;
    public final float stiffness;

    public RecomposeSpec(float dampingRatio, float stiffness) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
    }
}
