package unnamed;

/** The values of a repeated int field. */
public class IntListCollector extends ListCollector {
    public void addInt(int value) {
        add(value);
    }
}
