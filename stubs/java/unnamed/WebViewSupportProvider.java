// Stand-in for the device WebView's support-library provider: DOCUMENT_START_SCRIPT and WEB_AUTHENTICATION.
package unnamed;

import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebViewSupportProvider implements WebkitToCompatConverterBoundaryInterface, WebViewProviderFactoryBoundaryInterface {
    public final Set<String> features = new LinkedHashSet<>(Arrays.asList("DOCUMENT_START_SCRIPT", "WEB_AUTHENTICATION"));
    /** The document-start scripts given per web view. */
    public final Map<WebView, List<String>> startScripts = Collections.synchronizedMap(new WeakHashMap<>());
    /** The web-authentication support set per settings object. */
    public final Map<WebSettings, Integer> webAuthentication = Collections.synchronizedMap(new WeakHashMap<>());

    @Override
    public String[] getSupportedFeatures() {
        return features.toArray(new String[0]);
    }

    @Override
    public InvocationHandler createWebView(WebView webView) {
        return (proxy, method, args) -> {
            if (!method.getName().equals("addDocumentStartJavaScript")) {
                throw new UnsupportedOperationException(method.getName());
            }
            // This stub keeps only the script and ignores the origin rules in args[1]. It also
            // returns null where the boundary interface gives a handler for the added script, and
            // any other method throws.
            startScripts.computeIfAbsent(webView, k -> new ArrayList<>()).add((String) args[0]);
            return null;
        };
    }

    @Override
    public InvocationHandler convertSettings(WebSettings settings) {
        return (proxy, method, args) -> {
            if (!method.getName().equals("setWebAuthenticationSupport")) {
                throw new UnsupportedOperationException(method.getName());
            }
            webAuthentication.put(settings, (Integer) args[0]);
            return null;
        };
    }
}
