/*
 * Stores intervals in the order they are added, each with a running start index. So add must
 * follow list order, and get finds an item's interval by binary search over the starts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The intervals of a lazy list, one after another. */
public final class SegmentList {
    private final List<SegmentEntry> entries = new ArrayList<>();
    public int size;

    public void add(int count, SegmentEntry.Content value) {
        entries.add(new SegmentEntry(size, value));
        size += count;
    }

    /** The interval that holds the item at index. */
    public SegmentEntry get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        int low = 0;
        int high = entries.size() - 1;
        while (low < high) {
            // Rounding mid up makes low = mid always advance. With starts 0, 3, 7 and index 5, the
            // search ends on the interval starting at 3.
            int mid = (low + high + 1) >>> 1;
            if (entries.get(mid).startIndex <= index) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return entries.get(low);
    }
}
