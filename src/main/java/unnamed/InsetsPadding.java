package unnamed;

/** The insets of an InsetsSource as dp paddings, read at the density it was made with. */
public final class InsetsPadding {
    public final InsetsSource insets;
    public final DensityScope density;

    public InsetsPadding(InsetsSource insets, DensityScope density) {
        this.insets = insets;
        this.density = density;
    }

    /** Keeps the insets only; the paddings need the two-argument form. */
    public InsetsPadding(InsetsSource insets) {
        this(insets, null);
    }

    public float leftPadding(LayoutDir layoutDirection) {
        return density.toDp(insets.leftInset(density, layoutDirection));
    }

    public float rightPadding(LayoutDir layoutDirection) {
        return density.toDp(insets.rightInset(density, layoutDirection));
    }

    public float topPadding() {
        return density.toDp(insets.topInset(density));
    }

    public float bottomPadding() {
        return density.toDp(insets.bottomInset(density));
    }
}
