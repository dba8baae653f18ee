package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Records the finished page and injects the capture script where it did not run at document start. */
public final class AppWebViewClient extends WebViewClient {
    public final BrowserController controller;
    public final WebClientState state;

    public AppWebViewClient(BrowserController controller, WebClientState state) {
        this.controller = controller;
        this.state = state;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        state.pageUrl = url;
        String bridgeId = WebRtcCaptureRegistry.WEBVIEW_IDS.get(view);
        String script = WebRtcCaptureRegistry.captureScript;
        if (bridgeId != null && script != null && !WebRtcCaptureRegistry.INJECTED_IDS.contains(bridgeId)) {
            view.evaluateJavascript(script, null);
        }
    }
}
