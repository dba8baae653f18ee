/*
 * Reads three web settings from a JSON object through AppConfig's string and bool helpers; the
 * boxed Boolean type lets a setting hold null, unlike a primitive.
 */
package unnamed;

import org.json.JSONObject;

/** The "webSettings" part of AppConfig. */
public final class WebSettingsConfig {
    public final Boolean allowFileAccess;
    public final String mixedContentMode;
    public final Boolean loadWithOverviewMode;

    public WebSettingsConfig(JSONObject json) {
        allowFileAccess = AppConfig.bool(json, "allowFileAccess");
        mixedContentMode = AppConfig.string(json, "mixedContentMode");
        loadWithOverviewMode = AppConfig.bool(json, "loadWithOverviewMode");
    }
}
