package unnamed;

/** The key of a lazy list item that has none of its own: its index. */
public final class IndexKey {
    public final int index;

    public IndexKey(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IndexKey && ((IndexKey) o).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }
}
