// Stand-in for the push SDK: keeps click listeners, delivers a tap, removes shown notifications.
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One shared instance keeps click listeners; click hands each a new event, and removeNotification
 * cancels through the context that initWithContext must set first.
 */
public final class PushSdk {
    private static final PushSdk INSTANCE = new PushSdk();
    private final Notifications notifications = new Notifications();
    private Context context;

    public static PushSdk instance() {
        return INSTANCE;
    }

    public void initWithContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Notifications getNotifications() {
        return notifications;
    }

    public final class Notifications {
        private final List<NotificationOpenListener> clickListeners = new CopyOnWriteArrayList<>();

        public void addClickListener(NotificationOpenListener listener) {
            clickListeners.add(listener);
        }

        public void removeClickListener(NotificationOpenListener listener) {
            clickListeners.remove(listener);
        }

        /** The user tapped this notification. */
        public void click(PushNotification notification) {
            for (NotificationOpenListener listener : clickListeners) {
                listener.onClick(new NotificationClickEvent(notification));
            }
        }

        public void removeNotification(int id) {
            context.getSystemService(NotificationManager.class).cancel(id);
        }
    }
}
