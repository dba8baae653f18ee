/*
 * Robolectric tests of three app components: the call foreground service, the web view container
 * and the notification dismiss receiver. Call-service tests fill the static WebRtcRegistry with
 * capture settings and grant permissions before starting the service, and clearRegistry empties
 * that shared state after each test so nothing leaks into the next one. The container test drives
 * view switches and the main looper by hand. The dismiss test reads back the id sets the receiver
 * keeps in shared preferences.
 */
package com.evrodex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.Manifest.permission.*;
import static android.app.PendingIntent.*;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.evrodex.feature_onesignal.NotificationDismissReceiver;
import com.evrodex.web_view.CustomWebViewContainer;
import com.evrodex.webrtc.WebRtcCallService;

import java.time.Duration;
import java.util.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

import unnamed.CaptureSettings;
import unnamed.WebRtcRegistry;

@RunWith(RobolectricTestRunner.class)
public class AndroidComponentsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearRegistry() {
        WebRtcRegistry.configs.clear();
        WebRtcRegistry.activeCapture = null;
    }

    /**
     * Creates the service and delivers one start command, with the requested capture types in the
     * microphone and camera extras; the returned controller lets a test reach or destroy the
     * service.
     */
    private ServiceController<WebRtcCallService> startCall(boolean mic, boolean cam) {
        Intent intent = new Intent(app, WebRtcCallService.class).putExtra("microphone", mic).putExtra("camera", cam);
        return Robolectric.buildService(WebRtcCallService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void callServiceGoesForegroundWithGrantedCapture() {
        WebRtcRegistry.configs.put("off", new CaptureSettings(false));
        WebRtcRegistry.configs.put("on", new CaptureSettings(true));
        // Only the camera is granted, so the test expects the requested microphone to be dropped
        // from the active capture and the notification to name the camera alone.
        shadowOf(app).grantPermissions(CAMERA);
        ServiceController<WebRtcCallService> call = startCall(true, true);
        ShadowService service = shadowOf(call.get());
        Notification notification = service.getLastForegroundNotification();
        assertEquals("W2N_WEBRTC_CALL", notification.getChannelId());
        assertEquals("Camera in use", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("CaptureTypes(microphone=false, camera=true)", WebRtcRegistry.activeCapture.toString());
        // Destroying the service is expected to clear the shared active capture.
        call.destroy();
        assertNull(WebRtcRegistry.activeCapture);
    }

    @Test
    public void callServiceStopsWithoutGrantOrBackgroundSupport() {
        WebRtcRegistry.configs.put("on", new CaptureSettings(true));
        // No permission is granted yet, so this start has background support but nothing it may
        // capture.
        ShadowService ungranted = shadowOf(startCall(true, true).get());
        // Replacing the only entry leaves no config with background support, so the second start
        // is expected to stop even though its microphone is granted.
        WebRtcRegistry.configs.put("on", new CaptureSettings(false));
        shadowOf(app).grantPermissions(RECORD_AUDIO);
        for (ShadowService service : Arrays.asList(ungranted, shadowOf(startCall(true, false).get()))) {
            assertTrue(service.isStoppedBySelf());
            assertNull(service.getLastForegroundNotification());
        }
        assertNull(WebRtcRegistry.activeCapture);
    }

    @Test
    public void containerSwitchesSlidesAndLaysOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomWebViewContainer container = new CustomWebViewContainer(activity);
        activity.setContentView(container);
        WebView a = new WebView(activity);
        WebView b = new WebView(activity);
        List<Object> heard = new ArrayList<>();
        container.setOnWebViewChanged(view -> heard.add(view));
        // Switching to the view already shown still notifies the listener, as the expected list a,
        // a, b, a records.
        container.switchWebView(a, false);
        container.switchWebView(a, false);
        container.layout(0, 0, 320, 200);
        // During an animated switch both views stay children while the slide runs; 500 ms of
        // looper time lets it finish and remove the old view.
        container.switchWebView(b, true);
        assertEquals(2, container.getChildCount());
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(500));
        assertEquals(1, container.getChildCount());
        assertSame(b, container.getChildAt(0));
        // An unanimated switch must leave the view with no leftover slide offset.
        container.switchWebView(a, false);
        assertEquals(0f, a.getTranslationX(), 0f);
        assertEquals(Arrays.asList(a, a, b, a), heard);
        // The test expects clearing the returned list to leave the pool untouched, still holding a
        // and b in first-use order.
        container.getWebViewPool().clear();
        assertEquals(Arrays.asList(a, b), container.getWebViewPool());
        // Robolectric's WebView keeps no frame; its measured size shows ResizeLayoutAction's work.
        looper.idle();
        container.layout(0, 0, 300, 200);
        looper.idle();
        assertEquals(300, a.getMeasuredWidth());
        assertEquals(200, a.getMeasuredHeight());
    }

    private Set<String> ids(String key) {
        return app.getSharedPreferences("w2n_notifications", 0).getStringSet(key, null);
    }

    /**
     * Every dismiss intent uses request code 0 and the same receiver. FLAG_UPDATE_CURRENT is
     * therefore needed so each new id and wrapped intent replaces the extras of the previous
     * PendingIntent. Idling then runs the receiver.
     */
    private void dismiss(String id, PendingIntent wrapped) throws Exception {
        Intent intent = new Intent(app, NotificationDismissReceiver.class).putExtra("w2n_notif_id", id)
                .putExtra("w2n_onesignal_delete_intent", wrapped);
        getBroadcast(app, 0, intent, FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE).send();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void dismissReceiverMarksIdAndForwards() throws Exception {
        app.getSharedPreferences("w2n_notifications", 0).edit()
                .putStringSet("shown_ids", new HashSet<>(Arrays.asList("n1", "n2", "n3"))).commit();
        dismiss("n1", getBroadcast(app, 1, new Intent("forwarded"), FLAG_IMMUTABLE));
        // Index 0 is the dismiss broadcast itself; index 1 is the intent the receiver forwarded.
        assertEquals("forwarded", shadowOf(app).getBroadcastIntents().get(1).getAction());
        PendingIntent failing = getBroadcast(app, 2, new Intent("failing"), FLAG_IMMUTABLE);
        // A cancelled PendingIntent makes the forward fail; the receiver is expected to log that
        // under its tag and still record n2.
        failing.cancel();
        dismiss("n2", failing);
        assertTrue(ShadowLog.getLogsForTag("W2N_NotifDismissRcvr").stream()
                .anyMatch(log -> log.msg.startsWith("Forwarding OneSignal deleteIntent failed")));
        // A blank id with nothing to forward is expected to record nothing.
        dismiss(" ", null);
        // Dismissed ids move out of shown_ids into dismissed_ids, leaving only n3 shown.
        assertEquals(new HashSet<>(Arrays.asList("n1", "n2")), ids("dismissed_ids"));
        assertEquals(Collections.singleton("n3"), ids("shown_ids"));
    }
}
