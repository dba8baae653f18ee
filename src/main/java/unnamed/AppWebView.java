/*
 * A plain WebView subclass built from just a context.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

/** The app's web view. */
public class AppWebView extends WebView {
    public AppWebView(Context context) {
        super(context);
    }
}
