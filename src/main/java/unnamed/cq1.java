package unnamed;

/** Called before a notification channel is made; it has nothing to do here. */
public final class cq1 {
    public static void s() {
    }
}
