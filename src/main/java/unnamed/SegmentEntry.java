package unnamed;

/** One interval of a lazy list: the index it starts at and its content. */
public final class SegmentEntry {
    public final int startIndex;
    public final Content value;

    public SegmentEntry(int startIndex, Content value) {
        this.startIndex = startIndex;
        this.value = value;
    }

    /** Gives an item's key (null: none) and content type by its index inside the interval. */
    public interface Content {
        SingleArgFunction getKey();

        SingleArgFunction getType();
    }
}
