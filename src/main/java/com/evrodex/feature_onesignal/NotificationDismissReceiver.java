/*
 * Handles a notification's delete broadcast. It logs the id and fingerprint extras, forwards the
 * wrapped OneSignal delete PendingIntent if one was attached, then marks the id as dismissed and
 * drops it from the shown set. Forwarding happens before the id check, so OneSignal still gets the
 * dismissal even when the id extra is missing.
 */
package com.evrodex.feature_onesignal;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.DismissedNotifications;
import unnamed.FailureResult;
import unnamed.Results;
import unnamed.ShownNotifications;
import unnamed.StringChecks;
import unnamed.UnitValue;

public final class NotificationDismissReceiver extends BroadcastReceiver {

    private static final String TAG = "W2N_NotifDismissRcvr";

    @Override
    public void onReceive(Context context, Intent intent) {

        String ts = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        String notificationId = intent.getStringExtra("w2n_notif_id");
        String fp = intent.getStringExtra("w2n_notif_fp");

        Log.w(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550 W2N DISMISS RECEIVED \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.w(TAG, "  time        : " + ts);
        Log.w(TAG, "  oneSignalId : " + notificationId);
        Log.w(TAG, "  fingerprint : " + (fp != null ? fp : ""));
        Log.w(TAG, "  → deleteIntent DID fire on this device");
        Log.w(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

        PendingIntent oneSignalDeleteIntent;
        // From API 33 the wrapped intent is read with its type; older releases read the
        // "w2n_onesignal_delete_intent" extra untyped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            oneSignalDeleteIntent = intent.getParcelableExtra("w2n_onesignal_delete_intent", PendingIntent.class);
        } else {
            oneSignalDeleteIntent = intent.getParcelableExtra("w2n_onesignal_delete_intent");
        }
        if (oneSignalDeleteIntent == null) {
            Log.w(TAG, "No OneSignal deleteIntent to forward");
        } else {
            // result becomes UnitValue.INSTANCE after a successful send, or a FailureResult holding
            // the thrown error. Results.exceptionOrNull then yields that error, and only a non-null
            // one is logged, so a failed forward never blocks the dismissal bookkeeping below.
            Object result;
            try {
                oneSignalDeleteIntent.send();
                result = UnitValue.INSTANCE;
            } catch (Throwable e) {
                result = new FailureResult(e);
            }
            Throwable failure = Results.exceptionOrNull(result);
            if (failure != null) {
                Log.e(TAG, "Forwarding OneSignal deleteIntent failed: " + failure.getMessage());
            }
        }

        // A null or blank id returns before either store is touched.
        if (notificationId == null || StringChecks.isBlank(notificationId)) {
            Log.e(TAG, "EXTRA_NOTIFICATION_ID missing — cannot mark dismissed");
            return;
        }

        DismissedNotifications.markDismissed(context, notificationId);
        ShownNotifications.remove(context, notificationId);

        Log.i(TAG, "Marked dismissed + removed from shown: " + notificationId);
    }

}
