/*
 * isBlank and trim scan a CharSequence one char at a time with Character.isWhitespace. A null
 * argument throws NullPointerException at s.length().
 */
package unnamed;

/** Blank checks and trimming of char sequences (whitespace as Character.isWhitespace sees it). */
public final class StringChecks {
    public static boolean isBlank(CharSequence s) {
        // An empty sequence counts as blank, because the loop never runs.
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static CharSequence trim(CharSequence s) {
        int start = 0;
        int end = s.length();
        while (start < end && Character.isWhitespace(s.charAt(start))) {
            start++;
        }
        // end > start stops the back scan at start, so all-whitespace input trims to an empty
        // subsequence.
        while (end > start && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.subSequence(start, end);
    }
}
