/*
 * Holds an Android ColorFilter that CanvasScope sets on its paint; a null spec means no filter.
 */
package unnamed;

import android.graphics.ColorFilter;

public final class ColorFilterSpec {
    public final ColorFilter filter;

    public ColorFilterSpec(ColorFilter filter) {
        this.filter = filter;
    }
}
