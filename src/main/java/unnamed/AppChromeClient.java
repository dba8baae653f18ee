/*
 * WebChromeClient that writes load progress into the WebClientState shared with the web view
 * client and answers the page's permission requests. Only microphone and camera capture are ever
 * granted.
 */
package unnamed;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/** Records the load progress and grants the page's microphone and camera requests (WebRTC). */
public final class AppChromeClient extends WebChromeClient {
    public final BrowserController controller;
    public final WebClientState state;

    public AppChromeClient(BrowserController controller, WebClientState state) {
        this.controller = controller;
        this.state = state;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Overwrites the shared state each time, so it holds only the latest progress value.
        state.progress = newProgress;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Grants only the capture resources and leaves out anything else requested; for example, a
        // request for camera plus another resource grants only the camera. A request that contains
        // neither is denied outright.
        List<String> granted = new ArrayList<>();
        for (String resource : request.getResources()) {
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource) || PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                granted.add(resource);
            }
        }
        if (granted.isEmpty()) {
            request.deny();
        } else {
            request.grant(granted.toArray(new String[0]));
        }
    }
}
