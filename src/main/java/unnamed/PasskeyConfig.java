package unnamed;

import org.json.JSONObject;

/** The "passkeys" part of AppConfig. */
public final class PasskeyConfig {
    public final Boolean enabled;

    public PasskeyConfig(JSONObject json) {
        enabled = AppConfig.bool(json, "enabled");
    }
}
