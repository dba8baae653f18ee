/*
 * Wraps an android.graphics.Path, storing the reference as given.
 */
package unnamed;

import android.graphics.Path;

public final class PathShape {
    public final Path path;

    public PathShape(Path path) {
        this.path = path;
    }
}
