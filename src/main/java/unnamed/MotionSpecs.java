/*
 * Returns a motion kind's spring spec; the composer is not consulted.
 */
package unnamed;

public final class MotionSpecs {
    public static RecomposeSpec specFor(MotionKind kind, UiComposer composer) {
        return kind.spec;
    }
}
