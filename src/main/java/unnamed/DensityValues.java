/*
 * Reports a density and font scale fixed at construction; both getters return the stored values
 * unchanged, so one instance never changes scale.
 */
package unnamed;

/** A fixed density and font scale. */
public final class DensityValues implements ScaleInfo {
    public final float density;
    public final float fontScale;

    public DensityValues(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }
}
