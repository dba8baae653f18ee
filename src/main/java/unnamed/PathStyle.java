package unnamed;

/** A stroke of the given width in pixels. */
public final class PathStyle extends DrawStyleSpec {
    public final float width;

    public PathStyle(float width) {
        this.width = width;
    }
}
