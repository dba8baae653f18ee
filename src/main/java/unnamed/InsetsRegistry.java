package unnamed;

import android.view.View;
import java.util.WeakHashMap;

public final class InsetsRegistry {
    /** The window insets holder of each view. */
    public static final WeakHashMap<View, WindowInsetsHolders> VIEWS = new WeakHashMap<>();
}
