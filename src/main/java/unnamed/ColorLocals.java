package unnamed;

public final class ColorLocals {
    /** The colour of content (text, icons); black by default. */
    public static final UiLocal CONTENT_COLOR = new UiLocal(new ColorValue(ColorUtil.fromArgb(0xFF000000L)));
}
