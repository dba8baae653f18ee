package unnamed;

/** A text style: its colour in the packed 64-bit form (16L = unspecified). */
public class BrushColor {
    public final long color;

    public BrushColor(long color) {
        this.color = color;
    }

    public long getColor() {
        return color;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BrushColor && ((BrushColor) o).color == color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color);
    }
}
