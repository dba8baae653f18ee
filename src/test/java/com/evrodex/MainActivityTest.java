/*
 * Robolectric tests of the main activity: how it places and loads its web view, and how a push
 * notification tap reopens it. tap drives a click through PushSdk's notification handler and
 * returns the activity intent that click started. The second test checks that intent's extras and
 * the stores the click updates: the per-id time rows, the notification history, the opened ids and
 * the system notifications still showing.
 */
package com.evrodex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.PushNotification;
import unnamed.PushSdk;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsWebViewAndLoadsStartUrlThenOpenUrl() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            assertSame(a.webView, a.container.getCurrentWebView());
            assertSame(a.container, ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
            // Mixed content mode 1 is WebSettings.MIXED_CONTENT_NEVER_ALLOW.
            assertEquals(1, a.webView.getSettings().getMixedContentMode());
            assertEquals("https://example.com/", shadowOf(a.webView).getLastLoadedUrl());
            // A new intent carrying openURL loads that URL into the same web view.
            c.newIntent(new Intent().putExtra("openURL", "https://example.com/new"));
            assertEquals("https://example.com/new", shadowOf(a.webView).getLastLoadedUrl());
        }
    }

    Intent tap(String id, String url) throws Exception {
        // The payload uses org.json's lenient syntax; its notification_title is expected to give
        // way to the notification's own title, T.
        PushSdk.instance().getNotifications().click(new PushNotification(id, "T", null, null, url,
                new JSONObject("{k:'v', notification_title:'payload'}")));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void notificationTapOpensMainActivity() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            android.content.SharedPreferences rows = app.getSharedPreferences("w2n_onesignal_notification_rows", 0);
            rows.edit().putString("42", "2024-05-01T10:00:00Z").putString("x", "t").commit();
            NotificationManager manager = app.getSystemService(NotificationManager.class);
            // Two notifications are shown so the test can check that the tap cancels only 42.
            for (int id : new int[] {42, 7}) {
                manager.notify(id, new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.star_on).build());
            }
            Intent i = tap("42", "https://example.com/n");
            assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
            assertEquals("https://example.com/n", i.getStringExtra("openURL"));
            assertEquals("2024-05-01T10:00:00Z", i.getStringExtra("notificationTime"));
            JSONObject data = new JSONObject(i.getStringExtra("notification_data"));
            // The joined string shows notification_title replaced by T, and notification_body
            // present but empty.
            assertEquals("v T ", data.get("k") + " " + data.get("notification_title") + " " + data.get("notification_body"));
            assertTrue(app.getSharedPreferences("w2n_notification_history", 0).contains("42"));
            assertNull(shadowOf(manager).getNotification(42));
            // A second tap of 42 is expected to carry no time, since its row no longer yields one
            // after the first tap.
            assertNull(tap("42", "https://example.com/n").getStringExtra("notificationTime"));

            i = tap("x", null);
            // Without a URL no openURL extra is added, and the x row is removed even though its
            // value yields no notificationTime.
            assertFalse(i.hasExtra("openURL") || i.hasExtra("notificationTime") || rows.contains("x"));
            tap(null, null);
            // The set holds 42 and x: the repeated 42 counts once and the null id adds nothing.
            assertEquals(2, app.getSharedPreferences("w2n_notifications", 0).getStringSet("opened_ids", null).size());
            // Only notification 7 is still showing.
            assertEquals(1, shadowOf(manager).size());
        }
    }
}
