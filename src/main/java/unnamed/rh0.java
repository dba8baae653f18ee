package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Collection helpers. */
public final class rh0 {
    public static <T> List<T> I0(Collection<T> items) {
        return new ArrayList<>(items);
    }
}
