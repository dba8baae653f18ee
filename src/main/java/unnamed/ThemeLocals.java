/*
 * Gives TEXT_THEME a default whose input and label styles both carry an unspecified colour.
 */
package unnamed;

public final class ThemeLocals {
    public static final UiLocal TEXT_THEME = new UiLocal(new TextFieldTheme(new BrushColor(ColorValue.UNSPECIFIED), new BrushColor(ColorValue.UNSPECIFIED)));
}
