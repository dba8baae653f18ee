package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** End action of a web view slide: removes the outgoing view from its container and puts it back in place. */
public final class SlideEndAction implements Runnable {
    private final ViewGroup container;
    private final View outgoing;

    public SlideEndAction(ViewGroup container, View outgoing) {
        this.container = container;
        this.outgoing = outgoing;
    }

    @Override
    public void run() {
        container.removeView(outgoing);
        outgoing.setTranslationX(0f);
    }
}
