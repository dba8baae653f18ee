/*
 * Clamps value into [min, max]; when min exceeds max, the result is min.
 */
package unnamed;

/** Number helpers. */
public final class MathHelpers {
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
