package unnamed;

/** Makes enum entry lists. */
public final class tv2 {
    /** values must be a private copy, as Enum.values() gives. */
    public static <E> hj1<E> x(E[] values) {
        return new hj1<>(values);
    }
}
