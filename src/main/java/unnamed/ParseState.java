package unnamed;

/** The values that the wire readers hand back besides the new position. */
public final class ParseState {
    public int intValue;
    public long longValue;
    public Object value;
}
