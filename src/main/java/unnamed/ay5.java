package unnamed;

/** StringChecks under the names the first-commit files use. */
public final class ay5 {
    public static boolean e0(CharSequence s) {
        return StringChecks.isBlank(s);
    }

    public static CharSequence x0(CharSequence s) {
        return StringChecks.trim(s);
    }
}
