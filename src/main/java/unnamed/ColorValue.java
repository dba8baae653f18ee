package unnamed;

/** A colour in the packed 64-bit form, as a value. */
public final class ColorValue {
    public static final long UNSPECIFIED = ColorConstants.DEFAULT_COLOR;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** The colour space, from the id in the low 6 bits. */
    public static ColorSpaceRef colorSpaceOf(long color) {
        return new ColorSpaceRef((int) (color & 0x3f));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorValue && ((ColorValue) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
