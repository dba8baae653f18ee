/*
 * Compares two packed colours by exact equality of their long bits.
 */
package unnamed;

public final class ColorMath {
    public static boolean sameColor(long a, long b) {
        return a == b;
    }
}
