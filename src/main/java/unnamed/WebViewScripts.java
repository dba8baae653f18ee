/*
 * Injects a script that the WebView provider runs at the start of each document whose origin
 * matches one of the given rules. The DOCUMENT_START_SCRIPT feature is checked first, then the
 * WebView is wrapped in the provider's boundary interface and the rules are passed as an array.
 */
package unnamed;

import android.webkit.WebView;

import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/** Document-start scripts through the WebView provider (feature DOCUMENT_START_SCRIPT). */
public final class WebViewScripts {
    public static void addDocumentStartScript(WebView webView, String script, Set<String> allowedOriginRules) {
        if (!WebFeatures.isSupported("DOCUMENT_START_SCRIPT")) {
            Exceptions.unsupportedOperation("DOCUMENT_START_SCRIPT is not supported by this WebView");
        }
        // factory.createWebView is called for each script added, and BoundaryUtils.castTo adapts
        // its result to WebViewProviderBoundaryInterface.
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) WebViewGlue.PROVIDER.instance;
        BoundaryUtils.castTo(WebViewProviderBoundaryInterface.class, factory.createWebView(webView))
                .addDocumentStartJavaScript(script, allowedOriginRules.toArray(new String[0]));
    }
}
