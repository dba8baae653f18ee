package unnamed;

/** Short names for StringChecks: e0 = isBlank, x0 = trim. */
public final class ay5 {
    public static boolean e0(CharSequence s) {
        return StringChecks.isBlank(s);
    }

    public static CharSequence x0(CharSequence s) {
        return StringChecks.trim(s);
    }
}
