package unnamed;

/** Window insets in pixels on each side; left and right may depend on the layout direction. */
public interface InsetsSource {
    int leftInset(DensityScope density, LayoutDir layoutDirection);

    int rightInset(DensityScope density, LayoutDir layoutDirection);

    int topInset(DensityScope density);

    int bottomInset(DensityScope density);
}
