package unnamed;

/** An sRGB ColorValue as the vector {alpha, red, green, blue}, each 0..1. */
public final class ToVectorFunction implements OneArgFunction {
    public static final ToVectorFunction INSTANCE = new ToVectorFunction();

    @Override
    public Object invoke(Object color) {
        long argb = ((ColorValue) color).value >>> 32;
        float[] v = new float[4];
        for (int i = 0; i < 4; i++) {
            v[i] = (argb >> (24 - 8 * i) & 0xff) / 255f;
        }
        return v;
    }
}
