/*
 * Holds SlotLayout's arguments, so a restart group's scope can run the layout again with the same
 * FAB position, slots and insets.
 */
package unnamed;

/** Re-runs SlotLayout with the captured arguments. */
public final class SlotLayoutRestart implements TwoArgFunction {
    final int fabPosition;
    final ComposableSlot topBar;
    final RestartableLambda content;
    final ComposableSlot snackbar;
    final ComposableSlot fab;
    final InsetsProvider insets;
    final ComposableSlot bottomBar;
    /**
     * The changed flags of the original call. Before they are passed on, the lowest bit is set and
     * the value goes through ChangedFlags.update.
     */
    final int changed;

    public SlotLayoutRestart(int fabPosition, ComposableSlot topBar, RestartableLambda content, ComposableSlot snackbar,
            ComposableSlot fab, InsetsProvider insets, ComposableSlot bottomBar, int changed) {
        this.fabPosition = fabPosition;
        this.topBar = topBar;
        this.content = content;
        this.snackbar = snackbar;
        this.fab = fab;
        this.insets = insets;
        this.bottomBar = bottomBar;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Only the composer comes from the caller. The flags argument is ignored and the captured
        // changed value is used instead.
        ProtoUiHelpers.SlotLayout(fabPosition, topBar, content, snackbar, fab, insets, bottomBar, (UiComposer) composer, ChangedFlags.update(changed | 1));
        return UnitValue.INSTANCE;
    }
}
