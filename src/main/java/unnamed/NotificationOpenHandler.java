/*
 * Handles a tap on a push notification by recording the open, gathering the notification's fields
 * into one JSON payload and launching the main activity with it. The notification id drives the
 * bookkeeping: it marks the notification opened, updates its history, reads and consumes a stored
 * receive time from shared preferences, and finally clears the notification. If the activity
 * cannot be started, the host's URL callback opens the launch URL instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evrodex.MainActivity;

import java.util.Iterator;

import org.json.JSONObject;

public final class NotificationOpenHandler implements NotificationOpenListener {

    public final NotificationHost host;

    public NotificationOpenHandler(NotificationHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(NotificationClickEvent result) {
        try {
            NotificationHost notificationHost = this.host;
            Context context = notificationHost.activity;
            String notificationId = result.getNotification().getNotificationId();
            // A null id becomes empty, so the blank checks below skip all id-based bookkeeping.
            if (notificationId == null) {
                notificationId = "";
            }
            if (!TextChecks.isBlank(notificationId)) {
                NotificationEvents.onOpened(context, notificationId);
                NotificationHistory.update(context, notificationId);
            }
            String launchURL = result.getNotification().getLaunchURL();
            String notificationReceivedIso = null;
            if (!TextChecks.isBlank(notificationId)) {
                SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("w2n_onesignal_notification_rows", Context.MODE_PRIVATE);
                String string = preferences.getString(notificationId, null);
                if (string != null) {
                    // The stored receive time is removed once read, so it is attached to at most
                    // one launch.
                    preferences.edit().remove(notificationId).apply();
                    notificationReceivedIso = string;
                }
            }
            // Additional data is copied first, so the four notification_ keys written after it
            // override any entries with the same names; a null title, body or image becomes an
            // empty string.
            JSONObject jSONObject = new JSONObject();
            JSONObject additionalData = result.getNotification().getAdditionalData();
            if (additionalData != null) {
                Iterator<String> it = additionalData.keys();
                while (it.hasNext()) {
                    String next = it.next();
                    jSONObject.put(next, additionalData.opt(next));
                }
            }
            String title = result.getNotification().getTitle();
            if (title == null) {
                title = "";
            }
            jSONObject.put("notification_title", title);
            String body = result.getNotification().getBody();
            if (body == null) {
                body = "";
            }
            jSONObject.put("notification_body", body);
            String bigPicture = result.getNotification().getBigPicture();
            if (bigPicture == null) {
                bigPicture = "";
            }
            jSONObject.put("notification_imageUrl", bigPicture);
            jSONObject.put("notification_launchUrl", launchURL != null ? launchURL : "");

            Intent intent = new Intent(context, MainActivity.class);
            // openURL and notificationTime are sent only with a launch URL; a receive time with no
            // URL is consumed but not passed on.
            if (launchURL != null) {
                intent.putExtra("openURL", launchURL);
                if (notificationReceivedIso != null) {
                    intent.putExtra("notificationTime", notificationReceivedIso);
                }
            }

            intent.putExtra("notification_data", jSONObject.toString());
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity; CLEAR_TOP with SINGLE_TOP reuses an existing instance
            // on the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            Object startResult;
            try {
                context.getApplicationContext().startActivity(intent);
                startResult = UnitValue.INSTANCE;
            } catch (Throwable th) {
                startResult = new FailureResult(th);
            }
            // Falls back to the host callback only when startActivity threw and there is a URL to
            // open.
            if (Results.exceptionOrNull(startResult) != null && launchURL != null) {
                notificationHost.openUrlCallback.invoke(launchURL);
            }
            try {
                // Integer.parseInt throws for an empty or non-numeric id; that failure, like any
                // from the SDK call, is swallowed.
                PushSdk.instance().getNotifications().removeNotification(Integer.parseInt(notificationId));
            } catch (Throwable th2) {
                // failures here are ignored
            }
        } catch (Throwable th3) {
            // JSONObject.put declares a checked JSONException, and rethrowing through sneakyThrow
            // passes any failure on unchanged without a throws clause on onClick.
            throw sneakyThrow(th3);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
