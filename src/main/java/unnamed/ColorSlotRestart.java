/*
 * Captures one TintedIcon call's colour, content and changed flags so invoke can run it again with
 * the composer it receives; the kind argument is ignored.
 */
package unnamed;

/** Re-runs TintedIcon with the captured arguments. */
public final class ColorSlotRestart implements TwoArgFunction {
    final long color;
    final ComposableSlot content;
    final int changed;

    public ColorSlotRestart(long color, ComposableSlot content, int changed, int kind) {
        this.color = color;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The flags argument is unused; bit 0 of changed is set, and update leaves that bit as it
        // is.
        ProtoUiHelpers.TintedIcon(color, content, (UiComposer) composer, ChangedFlags.update(changed | 1));
        return UnitValue.INSTANCE;
    }
}
