package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The fields a message did not know, as tag and value in the order read. */
public final class UnknownFieldStore {
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();

    public static UnknownFieldStore newInstance() {
        return new UnknownFieldStore();
    }

    public void storeField(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
