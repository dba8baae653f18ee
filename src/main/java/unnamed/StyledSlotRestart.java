/*
 * Captures LabelText's colour, style and content, so a restart group can compose the label again
 * with them.
 */
package unnamed;

/** Re-runs LabelText with the captured arguments. */
public final class StyledSlotRestart implements TwoArgFunction {
    final long contentColor;
    final BrushColor style;
    final ComposableSlot content;
    final int changed;

    public StyledSlotRestart(long contentColor, BrushColor style, ComposableSlot content, int changed, int kind) {
        this.contentColor = contentColor;
        this.style = style;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The captured changed value gets its lowest bit set and goes through ChangedFlags.update.
        // The flags passed to invoke are ignored.
        ProtoUiHelpers.LabelText(contentColor, style, content, (UiComposer) composer, ChangedFlags.update(changed | 1));
        return UnitValue.INSTANCE;
    }
}
