package unnamed;

/** Blank checks, as StringChecks. */
public final class TextChecks {
    public static boolean isBlank(CharSequence s) {
        return StringChecks.isBlank(s);
    }
}
