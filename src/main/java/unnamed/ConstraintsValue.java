package unnamed;

/**
 * Layout constraints packed in a long. The low 2 bits pick a layout whose shift (0, 2, 3 or 5) splits
 * 31 bits into a width field of 13 + shift bits and a height field of 18 - shift bits. Min width
 * sits at bit 2, min height after it, max width at bit 33 and max height at bit 46 + shift. Max
 * values are stored +1, with 0 for unbounded (INFINITY).
 */
public final class ConstraintsValue {
    public static final int INFINITY = Integer.MAX_VALUE;
    public final long packed;

    public ConstraintsValue(long packed) {
        this.packed = packed;
    }

    private static int shift(int layout) {
        return ((layout & 2) >> 1) * 3 + ((layout & 1) << 1);
    }

    private static int field(long packed, int at, int bits) {
        return (int) (packed >>> at) & ((1 << bits) - 1);
    }

    public static int minWidth(long packed) {
        return field(packed, 2, 13 + shift((int) packed & 3));
    }

    public static int minHeight(long packed) {
        int s = shift((int) packed & 3);
        return field(packed, 15 + s, 18 - s);
    }

    public static int maxWidth(long packed) {
        int v = field(packed, 33, 13 + shift((int) packed & 3));
        return v == 0 ? INFINITY : v - 1;
    }

    public static int maxHeight(long packed) {
        int s = shift((int) packed & 3);
        int v = field(packed, 46 + s, 18 - s);
        return v == 0 ? INFINITY : v - 1;
    }

    /** Packs the four values in the first layout whose fields hold them. */
    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        long maxW = maxWidth == INFINITY ? 0 : maxWidth + 1L;
        long maxH = maxHeight == INFINITY ? 0 : maxHeight + 1L;
        long w = Math.max(minWidth, maxW);
        long h = Math.max(minHeight, maxH);
        for (int layout = 0; layout < 4; layout++) {
            int s = shift(layout);
            if (w < 1L << (13 + s) && h < 1L << (18 - s)) {
                return layout | (long) minWidth << 2 | (long) minHeight << (15 + s) | maxW << 33 | maxH << (46 + s);
            }
        }
        throw new IllegalArgumentException("Can't represent constraints " + minWidth + ".." + maxWidth + " x " + minHeight + ".." + maxHeight);
    }

    /** Bit i of mask set: argument i (minWidth, maxWidth, minHeight, maxHeight) is taken from packed. */
    public static long copy(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask, long packed) {
        return pack((mask & 1) != 0 ? minWidth(packed) : minWidth, (mask & 2) != 0 ? maxWidth(packed) : maxWidth,
                (mask & 4) != 0 ? minHeight(packed) : minHeight, (mask & 8) != 0 ? maxHeight(packed) : maxHeight);
    }
}
