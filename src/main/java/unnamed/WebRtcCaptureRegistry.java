package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/** The capture bridges: each web view's bridge id, each id's callback, and the ids whose script runs at document start. */
public final class WebRtcCaptureRegistry {
    public static final WeakHashMap<WebView, String> WEBVIEW_IDS = new WeakHashMap<>();
    public static final Map<String, OneArgFunction> CALLBACKS = new ConcurrentHashMap<>();
    public static final Set<String> INJECTED_IDS = ConcurrentHashMap.newKeySet();
    public static volatile Context appContext;
    /** The w2n_webrtc_capture.js asset, once read. */
    public static volatile String captureScript;
}
