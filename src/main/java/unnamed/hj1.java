package unnamed;

import java.util.AbstractList;

/** The read-only list of an enum's values. */
public final class hj1<E> extends AbstractList<E> {
    private final E[] values;

    public hj1(E[] values) {
        this.values = values;
    }

    @Override
    public E get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
