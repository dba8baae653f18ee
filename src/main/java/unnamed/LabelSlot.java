/*
 * Composes a text field's label by picking a text style from the progress animation and handing it
 * to ProtoUiHelpers.LabelText with the animated content colour. The animations are read on each
 * invoke, so each composition uses their current values.
 */
package unnamed;

/** A text field's label: large style at progress 0, small at 1, colour overridden when asked. */
public final class LabelSlot implements ComposableSlot {
    final BrushColor largeStyle;
    final BrushColor smallStyle;
    final TransitionAnim progress;
    final TransitionAnim contentColor;
    final boolean overrideStyleColor;
    final TransitionAnim styleColor;
    final LabelContent label;

    public LabelSlot(BrushColor largeStyle, BrushColor smallStyle, TransitionAnim progress, TransitionAnim contentColor,
            boolean overrideStyleColor, TransitionAnim styleColor, LabelContent label, SizeHolder labelSize) {
        this.largeStyle = largeStyle;
        this.smallStyle = smallStyle;
        this.progress = progress;
        this.contentColor = contentColor;
        this.overrideStyleColor = overrideStyleColor;
        this.styleColor = styleColor;
        this.label = label;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The style switches at the midpoint instead of blending: progress 0.3 picks the large
        // style, and 0.5 or more picks the small one.
        BrushColor style = (Float) progress.getValue() < 0.5f ? largeStyle : smallStyle;
        if (overrideStyleColor) {
            // When the override is on, a BrushColor built from the animated style colour replaces
            // the style picked above, so progress no longer decides it.
            style = new BrushColor(((ColorValue) styleColor.getValue()).value);
        }
        ProtoUiHelpers.LabelText(((ColorValue) contentColor.getValue()).value, style, label, (UiComposer) composer, 0);
        return UnitValue.INSTANCE;
    }
}
