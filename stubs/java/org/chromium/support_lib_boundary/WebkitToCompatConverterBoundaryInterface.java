// Stand-in for the WebView support library's boundary interface that converts framework objects.
package org.chromium.support_lib_boundary;

import android.webkit.WebSettings;

import java.lang.reflect.InvocationHandler;

public interface WebkitToCompatConverterBoundaryInterface {
    /** A handler behind a WebSettingsBoundaryInterface for these settings. */
    InvocationHandler convertSettings(WebSettings settings);
}
