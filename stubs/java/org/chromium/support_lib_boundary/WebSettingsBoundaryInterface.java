// Stand-in for the WebView support library's boundary interface to one web view's settings.
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setWebAuthenticationSupport(int support);
}
