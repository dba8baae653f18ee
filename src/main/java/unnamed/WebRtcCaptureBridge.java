package unnamed;

import android.webkit.JavascriptInterface;

/** The page's "W2NWebRtcCapture" interface: the capture script reports capture start and end to its id's callback. */
public final class WebRtcCaptureBridge {
    private final String bridgeId;

    public WebRtcCaptureBridge(String bridgeId) {
        this.bridgeId = bridgeId;
    }

    @JavascriptInterface
    public void onCaptureStarted(boolean microphone, boolean camera) {
        report(new CaptureTypes(microphone, camera));
    }

    @JavascriptInterface
    public void onCaptureEnded() {
        report(new CaptureTypes(false, false));
    }

    private void report(CaptureTypes types) {
        OneArgFunction callback = WebRtcCaptureRegistry.CALLBACKS.get(bridgeId);
        if (callback != null) {
            callback.invoke(types);
        }
    }
}
