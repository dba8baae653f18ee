package unnamed;

import org.json.JSONObject;

/** The "userAgent" part of AppConfig: mode CUSTOM replaces the user agent with value, APPEND appends it. */
public final class UserAgentConfig {
    public final String mode;
    public final String value;

    public UserAgentConfig(JSONObject json) {
        mode = AppConfig.string(json, "mode");
        value = AppConfig.string(json, "value");
    }
}
