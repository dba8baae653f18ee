/*
 * setOf builds an insertion-ordered set; duplicates are dropped and the first occurrence keeps its
 * place.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** Collection building. */
public final class CollectionUtils {
    @SafeVarargs
    public static <T> Set<T> setOf(T... items) {
        return new LinkedHashSet<>(Arrays.asList(items));
    }
}
