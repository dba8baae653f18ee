/*
 * Measures and places the slots of a scaffold layout: top bar, snackbar, fab, bottom bar and main
 * content. The slots are subcomposed in that order so the content comes last, because its padding
 * depends on the measured bar heights and is published through paddingHolder before the content is
 * composed. Positions are worked out here as left offsets and distances from the bottom, then
 * handed to ScaffoldPlacement. The layout always takes the full maximum width and height.
 */
package unnamed;

public final class ScaffoldMeasurePolicy implements ComposableSlot {
    public final InsetsSource insets;
    public final TwoArgFunction topBar;
    public final TwoArgFunction snackbar;
    public final TwoArgFunction fab;
    public final int fabPosition;
    public final TwoArgFunction bottomBar;
    public final ContentPaddingHolder paddingHolder;
    public final TwoArgFunction content;

    public ScaffoldMeasurePolicy(InsetsSource insets, TwoArgFunction topBar, TwoArgFunction snackbar, TwoArgFunction fab, int fabPosition, TwoArgFunction bottomBar, ContentPaddingHolder paddingHolder, TwoArgFunction content) {
        this.insets = insets;
        this.topBar = topBar;
        this.snackbar = snackbar;
        this.fab = fab;
        this.fabPosition = fabPosition;
        this.bottomBar = bottomBar;
        this.paddingHolder = paddingHolder;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubcomposeLayoutScope scope = (SubcomposeLayoutScope) obj;
        ConstraintsValue constraints = (ConstraintsValue) obj2;
        int maxWidth = ConstraintsValue.maxWidth(constraints.packed);
        int maxHeight = ConstraintsValue.maxHeight(constraints.packed);
        // Loose constraints are derived from the incoming ones by ConstraintsValue.copy; the top
        // bar, bottom bar and content are measured with them unchanged.
        long looseConstraints = ConstraintsValue.copy(0, 0, 0, 0, 10, constraints.packed);
        LayoutDir layoutDirection = scope.getLayoutDirection();
        InsetsSource insets = this.insets;
        int leftInset = insets.leftInset(scope, layoutDirection);
        int rightInset = insets.rightInset(scope, scope.getLayoutDirection());
        int bottomInset = insets.bottomInset(scope);
        PlacedMeasurement topBarPlaceable = ((MeasurableItem) ListHelpers.first(scope.subcompose(ScaffoldSlot.TopBar, this.topBar))).measure(looseConstraints);
        MeasurableItem snackbarMeasurable = (MeasurableItem) ListHelpers.first(scope.subcompose(ScaffoldSlot.Snackbar, this.snackbar));
        // The snackbar and fab get constraints shrunk by both side insets and the bottom inset, so
        // they stay clear of those areas.
        int horizontalOffset = -leftInset - rightInset;
        int verticalOffset = -bottomInset;
        PlacedMeasurement snackbarPlaceable = snackbarMeasurable.measure(ConstraintsUtil.offset(horizontalOffset, verticalOffset, looseConstraints));
        PlacedMeasurement fabPlaceable = ((MeasurableItem) ListHelpers.first(scope.subcompose(ScaffoldSlot.Fab, this.fab))).measure(ConstraintsUtil.offset(horizontalOffset, verticalOffset, looseConstraints));
        int fabWidth = fabPlaceable.width;
        int fabPosition = this.fabPosition;
        FabPlacementInfo fabPlacement;
        // A fab that measures 0 by 0 counts as absent, which leaves fabPlacement and later
        // fabOffsetFromBottom null.
        if (fabWidth == 0 && fabPlaceable.height == 0) {
            fabPlacement = null;
        } else {
            int fabHeight = fabPlaceable.height;
            LayoutDir ltr = LayoutDir.Ltr;
            int fabLeft;
            // Position 0 sits 16dp from the start edge, 2 and 3 sit 16dp from the end edge, and
            // any other value centers the fab between the insets. Example at 1080px wide with a
            // 168px fab, 42px per 16dp and no insets: start in left-to-right gives 42, end gives
            // 870, and center gives 456.
            if (fabPosition == 0) {
                if (scope.getLayoutDirection() != ltr) {
                    fabLeft = maxWidth - scope.roundToPx(16.0f) - fabWidth - rightInset;
                } else {
                    fabLeft = scope.roundToPx(16.0f) + leftInset;
                }
            } else if (fabPosition != 2 && fabPosition != 3) {
                fabLeft = (maxWidth - fabWidth + leftInset - rightInset) / 2;
            } else if (scope.getLayoutDirection() == ltr) {
                fabLeft = maxWidth - scope.roundToPx(16.0f) - fabWidth - rightInset;
            } else {
                fabLeft = scope.roundToPx(16.0f) + leftInset;
            }
            fabPlacement = new FabPlacementInfo(fabLeft, fabHeight);
        }
        PlacedMeasurement bottomBarPlaceable = ((MeasurableItem) ListHelpers.first(scope.subcompose(ScaffoldSlot.BottomBar, this.bottomBar))).measure(looseConstraints);
        boolean bottomBarEmpty = bottomBarPlaceable.width == 0 && bottomBarPlaceable.height == 0;
        Integer fabOffsetFromBottom;
        if (fabPlacement != null) {
            int placementHeight = fabPlacement.height;
            int offset;
            int spacing;
            // With a visible bottom bar the fab sits 16dp above it; position 3, or no bottom bar,
            // measures from the bottom inset instead. Example: a 210px bar, a 168px fab and 16dp =
            // 42px give 420 from the bottom.
            if (!bottomBarEmpty && fabPosition != 3) {
                offset = bottomBarPlaceable.height + placementHeight;
                spacing = scope.roundToPx(16.0f);
            } else {
                offset = scope.roundToPx(16.0f) + placementHeight;
                spacing = insets.bottomInset(scope);
            }
            fabOffsetFromBottom = spacing + offset;
        } else {
            fabOffsetFromBottom = null;
        }
        int snackbarHeight = snackbarPlaceable.height;
        int snackbarOffsetFromBottom;
        if (snackbarHeight != 0) {
            int bottomOffset;
            // The snackbar stacks above the fab when there is one, otherwise above the bottom bar,
            // otherwise above the bottom inset; a zero-height snackbar gets offset 0.
            if (fabOffsetFromBottom != null) {
                bottomOffset = fabOffsetFromBottom;
            } else {
                bottomOffset = !bottomBarEmpty ? bottomBarPlaceable.height : insets.bottomInset(scope);
            }
            snackbarOffsetFromBottom = snackbarHeight + bottomOffset;
        } else {
            snackbarOffsetFromBottom = 0;
        }
        InsetsPadding insetsPadding = new InsetsPadding(insets, scope);
        // An empty top bar leaves only the inset padding; otherwise the bar's pixel height,
        // converted to dp, becomes the top padding, and the bottom bar is handled the same way.
        float topPadding = (topBarPlaceable.width == 0 && topBarPlaceable.height == 0) ? insetsPadding.topPadding() : scope.toDp(topBarPlaceable.height);
        float bottomPadding = bottomBarEmpty ? insetsPadding.bottomPadding() : scope.toDp(bottomBarPlaceable.height);
        float startPadding = SharedHelpers.startPadding(insetsPadding, scope.getLayoutDirection());
        float endPadding = SharedHelpers.endPadding(insetsPadding, scope.getLayoutDirection());
        FixedPadding contentPadding = new FixedPadding(startPadding, topPadding, endPadding, bottomPadding);
        // Must be set before the content is subcomposed so the content reads the padding from this
        // pass.
        this.paddingHolder.padding.setValue(contentPadding);
        // The content is measured with the full loose constraints, so the bars do not shrink it
        // and affect it only through the published padding.
        PlacedMeasurement contentPlaceable = ((MeasurableItem) ListHelpers.first(scope.subcompose(ScaffoldSlot.MainContent, this.content))).measure(looseConstraints);
        ScaffoldPlacement placement = new ScaffoldPlacement(contentPlaceable, topBarPlaceable, snackbarPlaceable, maxWidth, insets, scope, maxHeight, snackbarOffsetFromBottom, bottomBarPlaceable, fabPlacement, fabPlaceable, fabOffsetFromBottom);
        return scope.layout(maxWidth, maxHeight, EmptyMapValue.INSTANCE, placement);
    }
}
