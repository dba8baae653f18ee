package unnamed;

import android.content.Context;

/** The ids of shown notifications, kept beside the dismissed ones. */
public final class ShownNotifications {
    public static void remove(Context context, String id) {
        DismissedNotifications.update(context, "shown_ids", id, false);
    }
}
