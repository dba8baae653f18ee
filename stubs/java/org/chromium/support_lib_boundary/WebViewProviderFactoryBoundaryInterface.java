// Stand-in for the WebView support library's boundary interface to the WebView provider's factory.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    /** A handler behind a WebViewProviderBoundaryInterface for this web view. */
    InvocationHandler createWebView(WebView webView);
}
