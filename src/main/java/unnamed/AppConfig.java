/*
 * Parses the w2n_config.json asset into immutable settings. load opens the asset as UTF-8, reads
 * it to text and builds the object. The constructor maps each flat key through bool or string and
 * turns nested objects into their own config classes when present.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's settings, read from the w2n_config.json asset; an absent key reads as null, an absent minimumFontSize as 0. */
public final class AppConfig {
    public final String startUrl;
    public final Boolean disableOverscroll;
    public final Integer minimumFontSize;
    public final Boolean clearCache;
    public final Boolean lockTextZoom;
    public final Boolean enableZoom;
    public final Boolean acceptCookies;
    public final Boolean supportMultipleWindows;
    public final Boolean webrtcBackgroundSupport;
    public final WebSettingsConfig webSettings;
    public final UserAgentConfig userAgent;
    public final PasskeyConfig passkeys;

    public AppConfig(JSONObject json) {
        startUrl = string(json, "startUrl");
        disableOverscroll = bool(json, "disableOverscroll");
        // optInt also yields 0 when the value is present but not a number.
        minimumFontSize = json.optInt("minimumFontSize", 0);
        clearCache = bool(json, "clearCache");
        lockTextZoom = bool(json, "lockTextZoom");
        enableZoom = bool(json, "enableZoom");
        acceptCookies = bool(json, "acceptCookies");
        supportMultipleWindows = bool(json, "supportMultipleWindows");
        webrtcBackgroundSupport = bool(json, "webrtcBackgroundSupport");
        JSONObject web = json.optJSONObject("webSettings");
        // An absent key or a value that isn't a JSON object leaves this null.
        webSettings = web == null ? null : new WebSettingsConfig(web);
        JSONObject agent = json.optJSONObject("userAgent");
        userAgent = agent == null ? null : new UserAgentConfig(agent);
        JSONObject keys = json.optJSONObject("passkeys");
        passkeys = keys == null ? null : new PasskeyConfig(keys);
    }

    public static AppConfig load(Context context) throws IOException, JSONException {
        // try-with-resources closes the reader even when parsing throws: a missing asset gives
        // IOException, and text that isn't a JSON object gives JSONException.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("w2n_config.json"), StandardCharsets.UTF_8))) {
            return new AppConfig(new JSONObject(IoUtils.readText(reader)));
        }
    }

    static Boolean bool(JSONObject json, String key) {
        // isNull is true for an absent key and for JSON null, both giving null; otherwise
        // optBoolean reads false for anything but a boolean or the string true/false.
        return json.isNull(key) ? null : json.optBoolean(key);
    }

    static String string(JSONObject json, String key) {
        // optString turns non-string values into text, so 5 reads as "5".
        return json.isNull(key) ? null : json.optString(key);
    }
}
