package unnamed;

/** FailureResult under the name NotificationDismissReceiver uses. */
public final class z25 extends FailureResult {
    public z25(Throwable exception) {
        super(exception);
    }
}
