package unnamed;

public final class ThemeColorLocals {
    public static final UiLocal COLORS = new UiLocal(new ThemeColors(ColorUtil.fromArgb(0xFFFEF7FFL), ColorUtil.fromArgb(0xFF1D1B20L)));

    /** The theme's colour for content on background, else the current content colour. */
    public static long contentColorFor(long background, UiComposer composer) {
        ThemeColors colors = (ThemeColors) composer.consume(COLORS);
        return background == colors.surface ? colors.onSurface : ((ColorValue) composer.consume(ColorLocals.CONTENT_COLOR)).value;
    }
}
