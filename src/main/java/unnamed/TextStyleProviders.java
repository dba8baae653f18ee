package unnamed;

public final class TextStyleProviders {
    /** The text style of content. */
    public static final UiLocal TEXT_STYLE = new UiLocal(new BrushColor(ColorValue.UNSPECIFIED));

    /** Composes content with contentColor and the current style merged with style provided. */
    public static void provideStyle(long contentColor, BrushColor style, ComposableSlot content, UiComposer composer, int flags) {
        long color = style.getColor() != ColorValue.UNSPECIFIED ? style.getColor() : ((BrushColor) composer.consume(TEXT_STYLE)).getColor();
        LocalProviders.provide(ColorLocals.CONTENT_COLOR.withValue(new ColorValue(contentColor)),
                (c, f) -> {
                    LocalProviders.provide(TEXT_STYLE.withValue(new BrushColor(color)), content, (UiComposer) c, 0);
                    return UnitValue.INSTANCE;
                },
                composer,
                0);
    }
}
