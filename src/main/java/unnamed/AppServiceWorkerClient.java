package unnamed;

import android.webkit.ServiceWorkerClient;

/** The service worker client: service worker requests go to the network as they are. */
public final class AppServiceWorkerClient extends ServiceWorkerClient {
    public final BrowserController controller;

    public AppServiceWorkerClient(BrowserController controller) {
        this.controller = controller;
    }
}
