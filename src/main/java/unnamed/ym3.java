package unnamed;

import android.app.Notification;
import android.app.Service;

/** Foreground start with service types (API 29+). */
public final class ym3 {
    public static void s(Service service, Notification notification, int types) {
        service.startForeground(10050, notification, types);
    }
}
