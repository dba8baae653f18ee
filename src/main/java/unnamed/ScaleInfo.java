package unnamed;

/** Screen density and font scale. */
public interface ScaleInfo {
    float getDensity();

    float getFontScale();
}
