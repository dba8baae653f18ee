// Stand-in for the WebView support library's boundary interface to one web view.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderBoundaryInterface {
    /** Runs script at the start of each document whose origin matches a rule; gives the script's handler. */
    InvocationHandler addDocumentStartJavaScript(String script, String[] allowedOriginRules);
}
