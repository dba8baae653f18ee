// Stand-in for the push SDK's received notification.
package unnamed;

import org.json.JSONObject;

/**
 * Holds a notification's fields, set once by the constructor and only read back by its getters.
 */
public final class PushNotification {
    private final String notificationId;
    private final String title;
    private final String body;
    private final String bigPicture;
    private final String launchURL;
    private final JSONObject additionalData;

    public PushNotification(String notificationId, String title, String body, String bigPicture, String launchURL, JSONObject additionalData) {
        this.notificationId = notificationId;
        this.title = title;
        this.body = body;
        this.bigPicture = bigPicture;
        this.launchURL = launchURL;
        this.additionalData = additionalData;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getBigPicture() {
        return bigPicture;
    }

    public String getLaunchURL() {
        return launchURL;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
