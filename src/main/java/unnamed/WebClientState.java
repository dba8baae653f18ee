package unnamed;

/** What the web view client and the chrome client know of the page. */
public final class WebClientState {
    public volatile String pageUrl;
    public volatile int progress;
}
