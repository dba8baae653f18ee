/*
 * A composable slot that, when invoked, composes its icon through ProtoUiHelpers.TintedIcon with
 * the stored tint, passing 0 as flags, and returns the unit value.
 */
package unnamed;

/** Composes an icon tinted with its colour. */
public final class IconSlot implements ComposableSlot {
    final long tint;
    final ComposableSlot icon;

    public IconSlot(long tint, ComposableSlot icon, int kind) {
        this.tint = tint;
        this.icon = icon;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ProtoUiHelpers.TintedIcon(tint, icon, (UiComposer) composer, 0);
        return UnitValue.INSTANCE;
    }
}
