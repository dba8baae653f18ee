package unnamed;

/** Straight-line helpers. */
public final class LineMath {
    /** y at x on the line through (x0, y0) with the given slope. */
    public static float pointOnLine(float x, float x0, float slope, float y0) {
        return y0 + slope * (x - x0);
    }
}
