package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evrodex.webrtc.WebRtcCallService;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Holds one web view's config and state, and runs the WebRTC capture service for it. */
public final class BrowserController {
    private final AppConfig config;
    public WebClientState clientState;
    public final Lazy<CaptureSettings> captureSettings;
    /** Passkeys (WebAuthn) are on: from the config, turned off where the WebView lacks support. */
    public boolean passkeysEnabled;
    public int scrollY;

    public BrowserController(AppConfig config) {
        this.config = config;
        this.captureSettings = LazyKt.lazy(() -> new CaptureSettings(Boolean.TRUE.equals(config.webrtcBackgroundSupport)));
        this.passkeysEnabled = config.passkeys != null && Boolean.TRUE.equals(config.passkeys.enabled);
    }

    public AppConfig getConfig() {
        return config;
    }

    /** The page's capture changed: run the call service with the captures in use, or stop it when none are. */
    public void onCaptureChanged(CaptureTypes types) {
        Context context = WebRtcCaptureRegistry.appContext;
        Intent intent = new Intent(context, WebRtcCallService.class);
        if (types.hasAny()) {
            context.startService(intent.putExtra("microphone", types.microphone).putExtra("camera", types.camera));
        } else {
            context.stopService(intent);
        }
    }
}
