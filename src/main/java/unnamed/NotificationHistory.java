package unnamed;

import android.content.Context;

/** When each notification was last opened (ms since the epoch), by id, in "w2n_notification_history". */
public final class NotificationHistory {
    public static void update(Context context, String id) {
        context.getApplicationContext().getSharedPreferences("w2n_notification_history", Context.MODE_PRIVATE)
                .edit().putLong(id, System.currentTimeMillis()).apply();
    }
}
