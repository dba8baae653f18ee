/*
 * Reports the window insets of the given type mask by asking the view for its root window insets
 * on every call, so each side follows the current window. Left and right come straight from the
 * platform insets. Without a view, or while the view has no root insets, every side reads 0.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/** The window insets of the given types, read from a view's root insets (none without a view). */
public final class InsetsValue implements InsetsSource {
    final View view;
    final int types;

    public InsetsValue(View view, int types) {
        this.view = view;
        this.types = types;
    }

    /**
     * getRootWindowInsets returns null while the view is not attached, and that case falls back to
     * Insets.NONE like a missing view.
     */
    private Insets insets() {
        WindowInsets insets = view == null ? null : view.getRootWindowInsets();
        return insets == null ? Insets.NONE : insets.getInsets(types);
    }

    @Override
    public int leftInset(DensityScope density, LayoutDir layoutDirection) {
        return insets().left;
    }

    @Override
    public int rightInset(DensityScope density, LayoutDir layoutDirection) {
        return insets().right;
    }

    @Override
    public int topInset(DensityScope density) {
        return insets().top;
    }

    @Override
    public int bottomInset(DensityScope density) {
        return insets().bottom;
    }
}
