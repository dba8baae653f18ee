package unnamed;

/** A width and height, each in pixels or Dimensions.Default. */
public final class IntSize {
    public static final IntSize Unspecified = new IntSize(Dimensions.Default, Dimensions.Default);
    public final Dimensions width;
    public final Dimensions height;

    public IntSize(Dimensions width, Dimensions height) {
        this.width = width;
        this.height = height;
    }
}
