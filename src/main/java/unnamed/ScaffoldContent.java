/*
 * Composes a scaffold's sheet inside a surface within its own restart group. It then registers a
 * ScaffoldContentInvoker holding the same arguments, so the group can be run again later.
 */
package unnamed;

public final class ScaffoldContent {
    /** Composes sheet with the state in a surface; skipped when nothing changed. */
    public static void compose(ScaffoldStateHolder state, ShapeValue shape, float elevation, BorderValue border, long background,
            long contentColor, ContentLambda sheet, UiComposer composer, int flags) {
        composer.startRestartGroup(-1617290562);
        boolean changed = composer.changed(state) | composer.changed(shape) | composer.changed(elevation) | composer.changed(border)
                | composer.changed(background) | composer.changed(contentColor) | composer.changedInstance(sheet);
        // Runs the surface when any argument changed or when flags & 1 asks for it. Otherwise
        // skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(flags & 1, changed)) {
            Surfaces.surface(null, shape, background, contentColor, elevation, 0f, (c, f) -> sheet.invoke(state, c, 0), composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        composer.endRestartGroup().restartBlock = new ScaffoldContentInvoker(state, shape, elevation, border, background, contentColor, sheet, flags);
    }
}
