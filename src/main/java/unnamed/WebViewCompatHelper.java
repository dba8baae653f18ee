package unnamed;

import android.view.View;
import android.webkit.WebView;

/** Web view settings of API 26 and up, kept apart so older releases never load them. */
public final class WebViewCompatHelper {
    public static void applyOreoSettings(WebView webView) {
        // The page's forms (logins, addresses) take part in autofill.
        webView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
