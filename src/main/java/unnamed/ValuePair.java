package unnamed;

/** A header name and value (a HeaderSet under another name). */
public class ValuePair extends HeaderSet {
    public ValuePair(String name, String value) {
        super(name, value);
    }
}
