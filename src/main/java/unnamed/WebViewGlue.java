package unnamed;

/** The device WebView's support-library provider (the stand-in WebViewSupportProvider here), made on first use. */
public final class WebViewGlue {
    public static final LazyHolder PROVIDER = new LazyHolder(new WebViewSupportProvider());
}
