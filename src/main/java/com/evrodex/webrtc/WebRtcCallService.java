/*
 * Runs as a foreground service for WebRTC microphone or camera capture. On start it takes the
 * first id in WebRtcRegistry.configs that has background support enabled. It keeps only the
 * capture types that the start intent asked for and whose permission is held, then goes foreground
 * with a matching ongoing notification. It records the capture in WebRtcRegistry.activeCapture,
 * which onDestroy clears, and every path returns START_NOT_STICKY, so the system does not recreate
 * it after killing it.
 */
package com.evrodex.webrtc;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.shubh91.R;

import unnamed.CaptureTypes;
import unnamed.NotificationBuilder;
import unnamed.WebRtcRegistry;

public final class WebRtcCallService extends Service {

    public static final int $stable = 0;

    private static final String TAG = "W2NWebRtc";

    public final Notification buildNotification(CaptureTypes requested) {
        // Creating a channel whose id already exists leaves that channel's importance unchanged,
        // so repeating this on every start has no effect on user settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "W2N_WEBRTC_CALL",
                    "Calls",
                    NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        boolean askingMic = requested.microphone;
        boolean askingCam = requested.camera;
        // Camera plus microphone gives the combined text and camera alone gives "Camera in use".
        // Every other case falls to "Microphone in use", including neither, though onStartCommand
        // never builds a notification for neither.
        String line = (askingMic && askingCam) ? "Microphone and camera in use"
                : askingCam ? "Camera in use"
                : /* voice-only */ "Microphone in use";

        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // Without a launch intent the notification has no tap action. FLAG_IMMUTABLE is set
        // because Android 12 and later require every PendingIntent to declare its mutability.
        PendingIntent tap = launchIntent != null
                ? PendingIntent.getActivity(this, 0, launchIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                : null;
        NotificationBuilder builder = new NotificationBuilder(this, "W2N_WEBRTC_CALL");
        builder.notification.icon = R.drawable.ic_launcher_foreground;
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(getApplicationInfo().loadLabel(getPackageManager()));
        builder.contentText = NotificationBuilder.limitCharSequenceLength(line);
        builder.contentIntent = tap;
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.silent = true;
        builder.category = Notification.CATEGORY_SERVICE;
        builder.visibility = Notification.VISIBILITY_PUBLIC;
        return builder.build();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        stopForeground(Service.STOP_FOREGROUND_REMOVE);
        WebRtcRegistry.activeCapture = null;
        Log.i(TAG, "Foreground service stopped");
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first key with background support enabled counts: every path inside the loop
        // returns, so later keys are never examined.
        for (String userId : WebRtcRegistry.configs.keySet()) {
            if (!WebRtcRegistry.isBackgroundSupportEnabled(userId)) {
                continue;
            }
            // A type counts only when the start intent asked for it and the runtime permission is
            // held. A null intent yields neither, and the service stops.
            boolean micGranted = intent != null && intent.getBooleanExtra("microphone", false)
                    && checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            boolean camGranted = intent != null && intent.getBooleanExtra("camera", false)
                    && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            CaptureTypes requested = new CaptureTypes(micGranted, camGranted);
            if (!requested.hasAny()) {
                Log.w(TAG, "No granted capture type to run with; stopping");
                stopSelf();
                return Service.START_NOT_STICKY;
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On API 30 and up the foreground type mask matches the granted captures; for
                    // example, camera alone gives FOREGROUND_SERVICE_TYPE_CAMERA and both give the
                    // OR of the two.
                    int types = 0;
                    if (micGranted) types |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
                    if (camGranted) types |= ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA;
                    startForeground(10050, buildNotification(requested), types);
                } else {
                    startForeground(10050, buildNotification(requested));
                }
                Log.i(TAG, "Foreground service running: " + requested);
                // activeCapture is set only after going foreground succeeds, so a failed start
                // leaves it unchanged.
                WebRtcRegistry.activeCapture = requested;
                return Service.START_NOT_STICKY;
            } catch (Exception ex) {
                Log.e(TAG, "startForeground failed for " + requested + " on API " + Build.VERSION.SDK_INT, ex);
                stopSelf();
                return Service.START_NOT_STICKY;
            }
        }
        Log.w(TAG, "webrtcBackgroundSupport is not enabled; not running");
        stopSelf();
        return Service.START_NOT_STICKY;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task from recents ends the service, and onDestroy then clears
        // activeCapture.
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }
}
