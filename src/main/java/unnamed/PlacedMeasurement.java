package unnamed;

/** A measured child. place puts it at a position in its parent; a host may override it. */
public class PlacedMeasurement {
    public final int width;
    public final int height;
    public int x;
    public int y;

    public PlacedMeasurement(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void place(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
