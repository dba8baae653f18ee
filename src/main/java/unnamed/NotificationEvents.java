package unnamed;

import android.content.Context;

/** Notification events: the ids of opened notifications, kept beside the shown and dismissed ones. */
public final class NotificationEvents {
    public static void onOpened(Context context, String id) {
        DismissedNotifications.update(context, "opened_ids", id, true);
    }
}
