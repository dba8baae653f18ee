package unnamed;

import android.view.View;

/** Keeps the web view's vertical scroll position on the controller. */
public final class ScrollListener implements View.OnScrollChangeListener {
    private final BrowserController controller;

    /** kind: the callers' listener number; this class has the one kind. */
    public ScrollListener(BrowserController controller, int kind) {
        this.controller = controller;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        controller.scrollY = scrollY;
    }
}
