package unnamed;

/** A text field's placeholder in its colour and style (alpha is drawing). */
public final class PlaceholderSlot implements ComposableSlot {
    final long color;
    final BrushColor style;
    final ComposableSlot placeholder;

    public PlaceholderSlot(TransitionAnim alpha, long color, BrushColor style, ComposableSlot placeholder) {
        this.color = color;
        this.style = style;
        this.placeholder = placeholder;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ProtoUiHelpers.LabelText(color, style, placeholder, (UiComposer) composer, 0);
        return UnitValue.INSTANCE;
    }
}
