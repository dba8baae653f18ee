/*
 * Holds one stored log row as final fields, each set once by the constructor. Origin, status and
 * level stay strings, so turning them into other types is left to whoever reads the row.
 */
package unnamed;

/** One log row as stored: origin, status and level are kept as their names. */
public final class RawLogEntry {
    public final long id;
    public final long timestamp;
    public final String module;
    public final String method;
    public final int position;
    public final String origin;
    public final String status;
    public final String level;
    public final String details;
    public final boolean secret;

    /**
     * Stores every argument as given, with no checks, so null strings stay null.
     */
    public RawLogEntry(long id, long timestamp, String module, String method, int position, String origin, String status, String level, String details, boolean secret) {
        this.id = id;
        this.timestamp = timestamp;
        this.module = module;
        this.method = method;
        this.position = position;
        this.origin = origin;
        this.status = status;
        this.level = level;
        this.details = details;
        this.secret = secret;
    }
}
