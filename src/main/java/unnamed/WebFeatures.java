/*
 * Checks a feature name against the names the WebView provider reports as supported. isSupported
 * wraps the name in a throwaway instance, and isSupportedByWebView casts the provider to the
 * factory boundary interface.
 */
package unnamed;

import java.util.Arrays;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/** Features of the device WebView's support library, by name. */
public final class WebFeatures {
    public static final WebFeatures WEB_AUTHENTICATION = new WebFeatures("WEB_AUTHENTICATION");
    public final String name;

    public WebFeatures(String name) {
        this.name = name;
    }

    public static boolean isSupported(String feature) {
        return new WebFeatures(feature).isSupportedByWebView();
    }

    /**
     * The provider is queried anew on every call, with nothing cached, and the name must match
     * exactly.
     */
    public boolean isSupportedByWebView() {
        String[] supported = ((WebViewProviderFactoryBoundaryInterface) WebViewGlue.PROVIDER.instance).getSupportedFeatures();
        return Arrays.asList(supported).contains(name);
    }
}
