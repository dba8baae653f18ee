/*
 * Reads a maximum width and height out of packed constraints. hasWidth and hasHeight say whether
 * each bound is set, meaning it is not ConstraintsValue.INFINITY.
 */
package unnamed;

/** A size read from packed constraints (ConstraintsValue layout): the max width and height. */
public final class PackedIntSize {
    public final long packedValue;

    public PackedIntSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean hasWidth(long packed) {
        return ConstraintsValue.maxWidth(packed) != ConstraintsValue.INFINITY;
    }

    public static boolean hasHeight(long packed) {
        return ConstraintsValue.maxHeight(packed) != ConstraintsValue.INFINITY;
    }

    /**
     * When the width is unbounded, this returns the INFINITY value itself, so check hasWidth
     * first.
     */
    public static int width(long packed) {
        return ConstraintsValue.maxWidth(packed);
    }

    public static int height(long packed) {
        return ConstraintsValue.maxHeight(packed);
    }
}
