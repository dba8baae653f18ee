/*
 * Hands a scaffold's FAB position, slots and insets to ProtoUiHelpers.SlotLayout each time it is
 * composed. The insets field of the insets object is cast to InsetsProvider, so it must hold one
 * or invoke throws ClassCastException.
 */
package unnamed;

/** A scaffold's body: its slots laid out by SlotLayout, kept clear of the panel's insets. */
public final class PanelContent implements ComposableSlot {
    final int fabPosition;
    final ComposableSlot topBar;
    final RestartableLambda content;
    final ComposableSlot snackbar;
    final ComposableSlot fab;
    final InsetsPadding insets;
    final ComposableSlot bottomBar;

    public PanelContent(int fabPosition, ComposableSlot topBar, RestartableLambda content, ComposableSlot snackbar,
            ComposableSlot fab, InsetsPadding insets, ComposableSlot bottomBar) {
        this.fabPosition = fabPosition;
        this.topBar = topBar;
        this.content = content;
        this.snackbar = snackbar;
        this.fab = fab;
        this.insets = insets;
        this.bottomBar = bottomBar;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Passes 0 as SlotLayout's changed value instead of the flags given to invoke, which go
        // unused here.
        ProtoUiHelpers.SlotLayout(fabPosition, topBar, content, snackbar, fab, (InsetsProvider) insets.insets, bottomBar, (UiComposer) composer, 0);
        return UnitValue.INSTANCE;
    }
}
