package unnamed;

/** The text styles of text fields: the input's (also the placeholder's) and the label's. */
public final class TextFieldTheme {
    public final BrushColor inputStyle;
    public final BrushColor labelStyle;

    public TextFieldTheme(BrushColor inputStyle, BrushColor labelStyle) {
        this.inputStyle = inputStyle;
        this.labelStyle = labelStyle;
    }
}
