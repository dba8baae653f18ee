package unnamed;

/** One side of an IntSize: a pixel count (Pixels) or Default when the side is not bounded. */
public abstract class Dimensions {
    public static final Dimensions Default = new Dimensions() {
    };
}
