/*
 * Posted as a Runnable, it measures and lays out the container's current web view at the width and
 * height captured when it was built.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.evrodex.web_view.CustomWebViewContainer;

/** Runs after the container's size changed: lays the current web view out at the new size. */
public final class ResizeLayoutAction implements Runnable {
    private final CustomWebViewContainer container;
    private final int width;
    private final int height;

    public ResizeLayoutAction(CustomWebViewContainer container, int width, int height) {
        this.container = container;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        WebView current = container.currentWebView;
        if (current != null) {
            // EXACTLY specs force the view to the captured size. Layout then places it at the top
            // left, so nothing happens if no web view is current.
            current.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            current.layout(0, 0, width, height);
        }
    }
}
