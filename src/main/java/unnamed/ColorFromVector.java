package unnamed;

/** The vector {alpha, red, green, blue} back as an sRGB ColorValue. */
public final class ColorFromVector implements OneArgFunction {
    public ColorFromVector(int kind, ColorSpaceRef space) {
    }

    @Override
    public Object invoke(Object vector) {
        float[] v = (float[]) vector;
        long argb = 0;
        for (int i = 0; i < 4; i++) {
            argb = argb << 8 | Math.round(Math.max(0f, Math.min(1f, v[i])) * 255f);
        }
        return new ColorValue(ColorUtil.fromArgb(argb));
    }
}
