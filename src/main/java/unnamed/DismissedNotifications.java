package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** The ids of dismissed notifications, kept in the app's SharedPreferences ("w2n_notifications"). */
public final class DismissedNotifications {
    public static void markDismissed(Context context, String id) {
        update(context, "dismissed_ids", id, true);
    }

    /** Adds id to (or removes it from) the id set kept under key. */
    static synchronized void update(Context context, String key, String id, boolean add) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("w2n_notifications", Context.MODE_PRIVATE);
        Set<String> ids = new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
        if (add ? ids.add(id) : ids.remove(id)) {
            prefs.edit().putStringSet(key, ids).apply();
        }
    }
}
