package unnamed;

/** Packed colour constants. */
public final class ColorConstants {
    /** The unspecified colour: no sRGB value, colour space id 16. */
    public static final long DEFAULT_COLOR = 16L;
}
