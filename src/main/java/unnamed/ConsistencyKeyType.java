package unnamed;

/** The kind of key that read-your-write data is kept under. */
public interface ConsistencyKeyType {
}
