package unnamed;

import android.app.PendingIntent;
import android.content.Intent;

/** Typed extra reads (API 33+). */
public final class v2 {
    /** The wrapped delete PendingIntent, or null. */
    public static PendingIntent p(Intent intent) {
        return intent.getParcelableExtra("w2n_onesignal_delete_intent", PendingIntent.class);
    }
}
