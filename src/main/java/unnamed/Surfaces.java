package unnamed;

public final class Surfaces {
    /** Composes content with contentColor provided; drawing the surface is the toolkit's. */
    public static void surface(PanelModifier modifier, ShapeValue shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, ComposableSlot content, UiComposer composer, int changed, int defaults) {
        LocalProviders.provide(ColorLocals.CONTENT_COLOR.withValue(new ColorValue(contentColor)), content, composer, 0);
    }
}
