package unnamed;

/** Colours in the packed 64-bit form: an sRGB ARGB value sits in the high 32 bits. */
public final class ColorUtil {
    public static long fromArgb(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
