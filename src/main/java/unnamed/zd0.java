package unnamed;

import android.content.Context;

/** Permission checks. */
public final class zd0 {
    public static int q(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
