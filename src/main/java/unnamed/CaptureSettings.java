package unnamed;

/** One web view's WebRTC capture settings. */
public final class CaptureSettings {
    /** Whether capture may go on in a foreground service while the app is in the background. */
    public boolean webrtcBackgroundSupport;

    public CaptureSettings(boolean webrtcBackgroundSupport) {
        this.webrtcBackgroundSupport = webrtcBackgroundSupport;
    }
}
