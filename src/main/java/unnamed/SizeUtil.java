/*
 * Packs two floats into a long the way Size reads them, with x's raw bits high and y's low. center
 * halves both.
 */
package unnamed;

public final class SizeUtil {
    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x)) << 32 | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static long center(long size) {
        return pack(Size.width(size) / 2, Size.height(size) / 2);
    }
}
