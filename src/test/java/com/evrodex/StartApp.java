/*
 * Launches MainActivity once, passing the openURL system property as an intent extra when it is
 * set. It then prints the URL the web view last loaded, the web settings the activity applied and
 * its passkey flag.
 */
package com.evrodex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric and prints what it loaded; not in the normal test run. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // The property is set with -DopenURL on the JVM running the test; without it the activity
        // gets a plain intent and loads its own start URL.
        String url = System.getProperty("openURL");
        Intent intent = url == null ? new Intent() : new Intent().putExtra("openURL", url);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        WebSettings s = a.webView.getSettings();
        System.out.println("Loaded URL: " + shadowOf(a.webView).getLastLoadedUrl() + "\nUser agent: " + s.getUserAgentString()
                + "\nFile access " + s.getAllowFileAccess() + ", mixed content mode " + s.getMixedContentMode()
                + ", minimum font size " + s.getMinimumFontSize() + ", text zoom " + s.getTextZoom()
                + ", cache mode " + s.getCacheMode()
                + ", passkeys " + a.controller.passkeysEnabled);
    }
}
