/*
 * Checks how ProtoUiHelpers.configureWebView turns an AppConfig parsed from JSON into WebView
 * settings, clients, cookie acceptance, a WebRTC capture script, passkey support and a JavaScript
 * bridge that drives WebRtcCallService, under Robolectric. Each case builds a new
 * BrowserController and AppWebView through configure, then reads results back from WebSettings,
 * Robolectric shadows and the static PROVIDER. Some tests remove entries from the provider's
 * feature set and restore them in finally blocks. CookieManager and PROVIDER are process-wide, so
 * their state carries from one configure call to the next.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.ServiceWorkerController;
import android.webkit.WebSettings;

import com.evrodex.webrtc.WebRtcCallService;

import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigureWebViewTest {
    /**
     * The shared support provider records document-start scripts per view and web-authentication
     * values per settings object; its features set decides which optional paths configureWebView
     * takes.
     */
    static final WebViewSupportProvider PROVIDER = (WebViewSupportProvider) WebViewGlue.PROVIDER.instance;
    static final String U = "https://example.com/";
    Application app = RuntimeEnvironment.getApplication();
    BrowserController controller;

    /**
     * org.json accepts unquoted keys and single-quoted strings, so configs are written compactly;
     * controller is replaced on each call, so assertions on it refer to the latest configure.
     */
    AppWebView configure(String json) throws Exception {
        controller = new BrowserController(new AppConfig(new JSONObject(json)));
        AppWebView view = new AppWebView(app);
        ProtoUiHelpers.configureWebView(view, controller, U);
        return view;
    }

    @Test
    public void settingsFollowConfig() throws Exception {
        AppWebView v = configure("{disableOverscroll:true, minimumFontSize:9, clearCache:true, lockTextZoom:true, enableZoom:true,"
                + " supportMultipleWindows:false, webSettings:{allowFileAccess:false, mixedContentMode:' never_allow ',"
                + " loadWithOverviewMode:false}, userAgent:{mode:'custom', value:'UA/1'}}");
        WebSettings s = v.getSettings();
        // 2 is View.OVER_SCROLL_NEVER, set by disableOverscroll.
        assertEquals(2, v.getOverScrollMode());
        assertEquals(9, s.getMinimumFontSize());
        // clearCache both clears the view's cache and switches the cache mode to LOAD_NO_CACHE.
        assertTrue(shadowOf(v).wasClearCacheCalled() && s.getCacheMode() == WebSettings.LOAD_NO_CACHE);
        assertEquals(100, s.getTextZoom());
        // ' never_allow ' still matches despite the surrounding spaces and lower case; later
        // configs use upper-case names.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, s.getMixedContentMode());
        // enableZoom turns on built-in zoom with the on-screen controls hidden.
        assertTrue(s.getBuiltInZoomControls() && !s.getDisplayZoomControls());
        assertFalse(s.getAllowFileAccess() || s.getLoadWithOverviewMode() || s.supportMultipleWindows());
        assertEquals("UA/1", s.getUserAgentString());
        // The web view client holds the controller's own clientState object.
        assertSame(controller.clientState, ((AppWebViewClient) shadowOf(v).getWebViewClient()).state);
        assertTrue(shadowOf(v).getWebChromeClient() instanceof AppChromeClient
                && ((ShadowServiceWorkerController.Controller) ServiceWorkerController.getInstance()).client instanceof AppServiceWorkerClient);
        // Scrolling the view is reported back to controller.scrollY.
        v.scrollTo(0, 40);
        assertEquals(40, controller.scrollY);

        // An empty config gives normal caching, never-allow mixed content, accepted cookies, file
        // access, overview mode, multiple windows and the default agent with " w2n/Android"
        // appended.
        s = configure("{}").getSettings();
        String agent = WebSettings.getDefaultUserAgent(app);
        assertEquals(WebSettings.LOAD_DEFAULT, s.getCacheMode());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, s.getMixedContentMode());
        assertTrue(CookieManager.getInstance().acceptCookie());
        assertTrue(s.getAllowFileAccess() && s.getLoadWithOverviewMode() && s.supportMultipleWindows());
        assertEquals(agent + " w2n/Android", s.getUserAgentString());
        assertEquals(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW,
                configure("{acceptCookies:false, webSettings:{mixedContentMode:'always_allow'}}").getSettings().getMixedContentMode());
        // acceptCookies false switches off the process-wide CookieManager.
        assertFalse(CookieManager.getInstance().acceptCookie());
        s = configure("{webSettings:{mixedContentMode:'COMPATIBILITY_MODE'}, userAgent:{mode:'APPEND', value:'X/2'}}").getSettings();
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, s.getMixedContentMode());
        // APPEND adds the given value to the default agent in place of the " w2n/Android" suffix.
        assertEquals(agent + " X/2", s.getUserAgentString());
        // CUSTOM with no value falls back to the default agent plus the suffix.
        assertEquals(agent + " w2n/Android", configure("{userAgent:{mode:'CUSTOM'}}").getSettings().getUserAgentString());
    }

    @Test
    public void captureScriptAtDocumentStartElseOnPageFinished() throws Exception {
        // The expected script is read from the app's own assets, so the assertion follows whatever
        // ships there.
        String script = IoUtils.readText(new InputStreamReader(app.getAssets().open("w2n_webrtc_capture.js")));
        AppWebView v = configure("{}");
        ProtoUiHelpers.configureWebView(v, controller, U);
        // The view was configured twice but holds one start script, not two.
        assertEquals(List.of(script), PROVIDER.startScripts.get(v));
        shadowOf(v).getWebViewClient().onPageFinished(v, U);
        // With a document-start script registered, finishing a page evaluates nothing.
        assertNull(shadowOf(v).getLastEvaluatedJavascript());

        // Without the feature configureWebView takes the fallback path; the finally block puts it
        // back so later tests see the full feature set.
        PROVIDER.features.remove("DOCUMENT_START_SCRIPT");
        try {
            v = configure("{}");
        } finally {
            PROVIDER.features.add("DOCUMENT_START_SCRIPT");
        }
        assertNull(PROVIDER.startScripts.get(v));
        shadowOf(v).getWebViewClient().onPageFinished(v, U);
        // Without document-start support the script is injected by evaluating it when the page
        // finishes.
        assertEquals(script, shadowOf(v).getLastEvaluatedJavascript());
    }

    @Test
    public void passkeysWhereSupportedElseOff() throws Exception {
        AppWebView v = configure("{passkeys:{enabled:true}}");
        // With WEB_AUTHENTICATION supported the settings get the value 1 and the controller marks
        // passkeys enabled; without it nothing is set and the flag stays false although the config
        // asks for passkeys.
        assertEquals(Integer.valueOf(1), PROVIDER.webAuthentication.get(v.getSettings()));
        assertTrue(controller.passkeysEnabled);
        PROVIDER.features.remove("WEB_AUTHENTICATION");
        try {
            v = configure("{passkeys:{enabled:true}}");
        } finally {
            PROVIDER.features.add("WEB_AUTHENTICATION");
        }
        assertNull(PROVIDER.webAuthentication.get(v.getSettings()));
        assertFalse(controller.passkeysEnabled);
    }

    @Test
    public void captureStartsAndStopsCallService() throws Exception {
        // Microphone permission is granted before capture starts, and the static registry configs
        // are cleared of state from earlier tests.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        WebRtcRegistry.configs.clear();
        // webrtcBackgroundSupport exposes the bridge to page scripts under the name
        // W2NWebRtcCapture.
        WebRtcCaptureBridge bridge = (WebRtcCaptureBridge) shadowOf(configure("{webrtcBackgroundSupport:true}")).getJavascriptInterface("W2NWebRtcCapture");
        bridge.onCaptureStarted(true, false);
        Intent started = shadowOf(app).getNextStartedService();
        // Microphone on and camera off travel as boolean intent extras.
        assertTrue(started.getBooleanExtra("microphone", false) && !started.getBooleanExtra("camera", true));
        // Running the started intent through the service records the active capture in the
        // registry.
        Robolectric.buildService(WebRtcCallService.class, started).create().startCommand(0, 1);
        assertTrue(WebRtcRegistry.activeCapture.microphone);

        // Ending the capture stops the service and starts nothing new.
        bridge.onCaptureEnded();
        assertEquals(WebRtcCallService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
