package unnamed;

/** Text measuring parameters, reused while context, resolved style, density and font resolver match. */
public final class CachedParams {
    public static CachedParams lastCreated;

    public final TextStyleDensity styleDensity;
    public final BrushColor resolvedStyle;
    public final DensityValues densityValues;
    public final FontResolver fontResolver;

    public CachedParams(TextStyleDensity styleDensity, BrushColor resolvedStyle, DensityValues densityValues,
            FontResolver fontResolver) {
        this.styleDensity = styleDensity;
        this.resolvedStyle = resolvedStyle;
        this.densityValues = densityValues;
        this.fontResolver = fontResolver;
    }
}
