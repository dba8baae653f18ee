// Stand-in for the push SDK's click event: the notification that was tapped.
package unnamed;

public final class NotificationClickEvent {
    private final PushNotification notification;

    public NotificationClickEvent(PushNotification notification) {
        this.notification = notification;
    }

    public PushNotification getNotification() {
        return notification;
    }
}
