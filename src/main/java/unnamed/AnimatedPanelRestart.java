/*
 * Keeps every argument of one AnimatedPanel call so the call can be run again with a new composer.
 * invoke passes the stored arguments unchanged, except that the changed flags go through
 * ChangedFlags.update and the defaults mask is kept as it was.
 */
package unnamed;

/** Re-runs AnimatedPanel with the captured (resolved) arguments; the defaults mask is kept. */
public final class AnimatedPanelRestart implements TwoArgFunction {
    final PanelModifier modifier;
    final ComposableSlot topBar;
    final ComposableSlot bottomBar;
    final ComposableSlot snackbar;
    final ComposableSlot fab;
    final int fabPosition;
    final long containerColor;
    final long contentColor;
    final InsetsProvider insets;
    final RestartableLambda content;
    final int changed;
    final int defaults;

    public AnimatedPanelRestart(PanelModifier modifier, ComposableSlot topBar, ComposableSlot bottomBar, ComposableSlot snackbar,
            ComposableSlot fab, int fabPosition, long containerColor, long contentColor, InsetsProvider insets, RestartableLambda content,
            int changed, int defaults) {
        this.modifier = modifier;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.snackbar = snackbar;
        this.fab = fab;
        this.fabPosition = fabPosition;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.insets = insets;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The incoming flags argument is ignored; bit 0 is forced on, and since bit 0 lies outside
        // ChangedFlags' masks it passes through update unchanged.
        ProtoUiHelpers.AnimatedPanel(modifier, topBar, bottomBar, snackbar, fab, fabPosition, containerColor, contentColor, insets, content,
                (UiComposer) composer, ChangedFlags.update(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }
}
