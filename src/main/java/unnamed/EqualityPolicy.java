package unnamed;

import java.util.Objects;

/** When a new value of a state counts as the same as the old one. */
public enum EqualityPolicy {
    STRUCTURAL;

    boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
