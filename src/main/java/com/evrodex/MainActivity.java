/*
 * The start: reads the app's settings, shows one configured web view and loads the intent's
 * "openURL", else the start URL. A notification tap (through the push SDK) opens it again.
 */
package com.evrodex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evrodex.web_view.CustomWebViewContainer;

import unnamed.AppConfig;
import unnamed.AppWebView;
import unnamed.BrowserController;
import unnamed.NotificationHost;
import unnamed.NotificationOpenHandler;
import unnamed.ProtoUiHelpers;
import unnamed.PushSdk;
import unnamed.StringChecks;
import unnamed.UnitValue;

public class MainActivity extends Activity {
    public AppConfig config;
    public BrowserController controller;
    public AppWebView webView;
    public CustomWebViewContainer container;
    private NotificationOpenHandler openHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Everything after this needs the settings, so a missing or malformed asset stops
            // onCreate with an IllegalStateException that keeps the original cause.
            config = AppConfig.load(this);
        } catch (Exception e) {
            throw new IllegalStateException("w2n_config.json unreadable", e);
        }
        controller = new BrowserController(config);
        webView = new AppWebView(this);
        ProtoUiHelpers.configureWebView(webView, controller, config.startUrl);
        container = new CustomWebViewContainer(this);
        container.switchWebView(webView, false);
        setContentView(container);
        // A tapped notification's URL goes into this same web view, so the handler must be built
        // after webView exists; the lambda returns UnitValue.INSTANCE because the host's callback
        // expects a result.
        openHandler = new NotificationOpenHandler(new NotificationHost(this, url -> {
            webView.loadUrl((String) url);
            return UnitValue.INSTANCE;
        }));
        // The SDK is set up before the click listener is added, and onDestroy removes the same
        // handler so the destroyed activity's web view no longer gets notification URLs.
        PushSdk.instance().initWithContext(this);
        PushSdk.instance().getNotifications().addClickListener(openHandler);
        open(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls see the latest launch rather than the
        // first one.
        setIntent(intent);
        open(intent);
    }

    @Override
    protected void onDestroy() {
        PushSdk.instance().getNotifications().removeClickListener(openHandler);
        super.onDestroy();
    }

    private void open(Intent intent) {
        // A null intent, a missing extra, or an extra that StringChecks.isBlank accepts all fall
        // back to the start URL; for example, openURL "   " loads config.startUrl.
        String url = intent != null ? intent.getStringExtra("openURL") : null;
        webView.loadUrl(url != null && !StringChecks.isBlank(url) ? url : config.startUrl);
    }
}
