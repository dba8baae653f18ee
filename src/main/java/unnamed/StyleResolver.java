package unnamed;

/** Fills the unset values of a text style with their defaults. */
public final class StyleResolver {
    public static BrushColor resolveDefaults(BrushColor style, TextStyleDensity context) {
        return style.color == ColorConstants.DEFAULT_COLOR ? new BrushColor(ColorUtil.fromArgb(0xFF000000L)) : style;
    }
}
