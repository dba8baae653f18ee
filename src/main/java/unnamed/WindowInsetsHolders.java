package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** The window insets of a view: system bars (outer) and display cutout (inner). */
public final class WindowInsetsHolders {
    /** The view that the composition shows in. */
    public static final UiLocal VIEW = new UiLocal(null);
    public final InsetsValue outerInsets;
    public final InsetsValue innerInsets;

    private WindowInsetsHolders(View view) {
        outerInsets = new InsetsValue(view, WindowInsets.Type.systemBars());
        innerInsets = new InsetsValue(view, WindowInsets.Type.displayCutout());
    }

    /** The holder of the composition's view. */
    public static WindowInsetsHolders current(UiComposer composer) {
        return InsetsRegistry.VIEWS.computeIfAbsent((View) composer.consume(VIEW), WindowInsetsHolders::new);
    }
}
