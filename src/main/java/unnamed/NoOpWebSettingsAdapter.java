package unnamed;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

/** Settings that could not be converted to the provider's: every call does nothing. */
public final class NoOpWebSettingsAdapter extends WebSettingsAdapter {
    public NoOpWebSettingsAdapter(int kind, WebSettingsBoundaryInterface boundary) {
        super(kind, boundary);
    }

    @Override
    public void enableWebAuthentication() {
    }
}
