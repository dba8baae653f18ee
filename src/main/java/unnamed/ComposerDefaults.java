package unnamed;

public final class ComposerDefaults {
    /** What rememberedValue gives where nothing is remembered. */
    public static final EmptyMarker EMPTY = new EmptyMarker();
}
