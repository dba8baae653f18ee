/*
 * Compares two strings, optionally ignoring case. Two nulls count as equal, and a single null
 * never equals a string.
 */
package unnamed;

/** Null-safe string equality. */
public final class StringCompare {
    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
