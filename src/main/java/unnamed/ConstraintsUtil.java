/*
 * Shifts all four packed constraint values by fixed amounts and repacks them, so pack can still
 * throw if a value grows too large.
 */
package unnamed;

public final class ConstraintsUtil {
    /** Widens (or with negatives narrows) packed constraints; values stay >= 0 and unbounded maxima stay unbounded. */
    public static long offset(int horizontal, int vertical, long constraints) {
        int maxWidth = ConstraintsValue.maxWidth(constraints);
        int maxHeight = ConstraintsValue.maxHeight(constraints);
        // For example, width 10..100 with horizontal -20 becomes 0..80; an INFINITY maximum is
        // kept as is so adding to it cannot overflow.
        return ConstraintsValue.pack(Math.max(0, ConstraintsValue.minWidth(constraints) + horizontal),
                maxWidth == ConstraintsValue.INFINITY ? maxWidth : Math.max(0, maxWidth + horizontal),
                Math.max(0, ConstraintsValue.minHeight(constraints) + vertical),
                maxHeight == ConstraintsValue.INFINITY ? maxHeight : Math.max(0, maxHeight + vertical));
    }
}
