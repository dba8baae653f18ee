package unnamed;

/** Results.exceptionOrNull under the name NotificationDismissReceiver uses. */
public final class a35 {
    public static Throwable a(Object result) {
        return Results.exceptionOrNull(result);
    }
}
