package unnamed;

/**
 * Places the scaffold's parts: content and top bar at the top left, the snackbar centred in the full
 * width and moved right by the left inset, at its offset from the bottom, the bottom bar at the bottom and the FAB (if any) at
 * its left edge and offset from the bottom.
 */
public final class ScaffoldPlacement implements OneArgFunction {
    private final PlacedMeasurement content;
    private final PlacedMeasurement topBar;
    private final PlacedMeasurement snackbar;
    private final int width;
    private final InsetsSource insets;
    private final SubcomposeLayoutScope scope;
    private final int height;
    private final int snackbarOffsetFromBottom;
    private final PlacedMeasurement bottomBar;
    private final FabPlacementInfo fabPlacement;
    private final PlacedMeasurement fab;
    private final Integer fabOffsetFromBottom;

    public ScaffoldPlacement(PlacedMeasurement content, PlacedMeasurement topBar, PlacedMeasurement snackbar, int width, InsetsSource insets, SubcomposeLayoutScope scope, int height, int snackbarOffsetFromBottom, PlacedMeasurement bottomBar, FabPlacementInfo fabPlacement, PlacedMeasurement fab, Integer fabOffsetFromBottom) {
        this.content = content;
        this.topBar = topBar;
        this.snackbar = snackbar;
        this.width = width;
        this.insets = insets;
        this.scope = scope;
        this.height = height;
        this.snackbarOffsetFromBottom = snackbarOffsetFromBottom;
        this.bottomBar = bottomBar;
        this.fabPlacement = fabPlacement;
        this.fab = fab;
        this.fabOffsetFromBottom = fabOffsetFromBottom;
    }

    /** The argument is the host's placement scope; parts are placed through PlacedMeasurement.place. */
    @Override
    public Object invoke(Object placementScope) {
        content.place(0, 0);
        topBar.place(0, 0);
        snackbar.place((width - snackbar.width) / 2 + insets.leftInset(scope, scope.getLayoutDirection()), height - snackbarOffsetFromBottom);
        bottomBar.place(0, height - bottomBar.height);
        if (fabPlacement != null) {
            fab.place(fabPlacement.left, height - fabOffsetFromBottom);
        }
        return UnitValue.INSTANCE;
    }
}
