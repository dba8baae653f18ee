package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The capture settings by id, and the capture that the foreground service runs. */
public final class WebRtcRegistry {
    public static final Map<String, CaptureSettings> configs = new LinkedHashMap<>();
    public static volatile CaptureTypes activeCapture;

    public static boolean isBackgroundSupportEnabled(String id) {
        CaptureSettings settings = configs.get(id);
        return settings != null && settings.webrtcBackgroundSupport;
    }
}
