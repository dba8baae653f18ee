/*
 * Precomputes a 101-point lookup table for a cubic Bézier easing curve and answers queries by
 * linear interpolation between neighbouring entries. In the static block x(t) uses control values
 * 0.175 and 0.35 and y(t) uses 0.5 and 1.0; for each input x = i/100 a bisection finds t, and the
 * table stores y(t). lookupEasing turns an input in [0, 1] into an eased value plus the slope of
 * the segment it falls in.
 */
package unnamed;

public abstract class CubicBezierEasing {
    public static final float[] SPLINE_TABLE = new float[101];

    static {
        // the second table is filled but never stored anywhere
        float[] inverseTable = new float[101];
        // lowerX and lowerY persist across iterations because targets rise with i and the curve is
        // monotonic, so the previous solution stays a valid lower bound and narrows the next
        // search.
        float lowerX = 0.0F;
        float lowerY = 0.0F;
        for (int i = 0; i < 100; i++) {
            float target = i / 100.0F;
            float upper = 1.0F;
            float t;
            float oneMinusT;
            float repeatedTerm;
            float cubed;
            // bisection search for the curve parameter
            while (true) {
                t = (upper - lowerX) / 2.0F + lowerX;
                oneMinusT = 1.0F - t;
                repeatedTerm = t * 3.0F * oneMinusT;
                cubed = t * t * t;
                float x = (t * 0.35000002F + oneMinusT * 0.175F) * repeatedTerm + cubed;
                // Stops once x(t) is within 1e-5 of the target; t, oneMinusT, repeatedTerm and
                // cubed are then reused to evaluate y(t) at the same parameter.
                if (Math.abs(x - target) < 1e-05) {
                    break;
                }
                if (x > target) {
                    upper = t;
                    continue;
                }
                lowerX = t;
            }
            SPLINE_TABLE[i] = (oneMinusT * 0.5F + t) * repeatedTerm + cubed;
            float upper2 = 1.0F;
            float t2;
            float oneMinusT2;
            float repeatedTerm2;
            float cubed2;
            while (true) {
                t2 = (upper2 - lowerY) / 2.0F + lowerY;
                oneMinusT2 = 1.0F - t2;
                repeatedTerm2 = t2 * 3.0F * oneMinusT2;
                cubed2 = t2 * t2 * t2;
                float y = (oneMinusT2 * 0.5F + t2) * repeatedTerm2 + cubed2;
                if (Math.abs(y - target) < 1e-05) {
                    break;
                }
                if (y > target) {
                    upper2 = t2;
                    continue;
                }
                lowerY = t2;
            }
            inverseTable[i] = (t2 * 0.35000002F + oneMinusT2 * 0.175F) * repeatedTerm2 + cubed2;
        }
        inverseTable[100] = 1.0F;
        // The last entry is fixed at 1 because the loop only fills i from 0 to 99.
        SPLINE_TABLE[100] = 1.0F;
    }

    public static EasingSample lookupEasing(float f) {
        float velocity = 0.0F;
        float value = 1.0F;
        float clamped = MathHelpers.clamp(f, 0.0F, 1.0F);
        // Example: f = 0.255 gives idx 25, so the segment runs from 0.25 to 0.26 and velocity is
        // (SPLINE_TABLE[26] - SPLINE_TABLE[25]) / 0.01.
        int idx = (int) (100.0F * clamped);
        // When f is 1 or more, idx is 100 and there is no next entry, so the initial value 1 and
        // velocity 0 are returned.
        if (idx < 100) {
            float position = idx / 100.0F;
            int next = idx + 1;
            float start = SPLINE_TABLE[idx];
            velocity = (SPLINE_TABLE[next] - start) / ((next / 100.0F) - position);
            value = LineMath.pointOnLine(clamped, position, velocity, start);
        }
        return new EasingSample(value, velocity);
    }
}
