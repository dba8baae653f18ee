package unnamed;

import android.app.Activity;

/** What a notification tap opens: the activity, and the callback that loads a URL when it cannot be started. */
public final class NotificationHost {
    public final Activity activity;
    public final OneArgFunction openUrlCallback;

    public NotificationHost(Activity activity, OneArgFunction openUrlCallback) {
        this.activity = activity;
        this.openUrlCallback = openUrlCallback;
    }
}
