/*
 * Holds two packed colour values; ThemeColorLocals picks onSurface when a background equals
 * surface.
 */
package unnamed;

/** The theme's colours. */
public final class ThemeColors {
    public final long surface;
    public final long onSurface;

    public ThemeColors(long surface, long onSurface) {
        this.surface = surface;
        this.onSurface = onSurface;
    }
}
