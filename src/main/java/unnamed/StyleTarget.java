package unnamed;

/** What a style renders into. */
public interface StyleTarget {
    void apply();
}
