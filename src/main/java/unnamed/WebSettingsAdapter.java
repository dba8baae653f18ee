package unnamed;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

/** A web view's settings as the WebView provider sees them. */
public class WebSettingsAdapter {
    /** WebAuthn for the app's own credentials (passkeys). */
    public static final int WEB_AUTHENTICATION_SUPPORT_FOR_APP = 1;
    private final WebSettingsBoundaryInterface boundary;

    /** kind: the callers' adapter number; this class has the one kind. */
    public WebSettingsAdapter(int kind, WebSettingsBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    public void enableWebAuthentication() {
        boundary.setWebAuthenticationSupport(WEB_AUTHENTICATION_SUPPORT_FOR_APP);
    }
}
