package unnamed;

/** Converts between dp and pixels at the scope's density (pixels per dp). */
public interface DensityScope {
    float getDensity();

    default int roundToPx(float dp) {
        return Math.round(dp * getDensity());
    }

    default float toDp(int px) {
        return px / getDensity();
    }
}
