/*
 * Pairs a header name with its value, fixed at construction; first() returns the name and second()
 * returns the value.
 */
package unnamed;

/** A request's header: name and value. */
public class HeaderSet {
    private final String name;
    private final String value;

    public HeaderSet(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String first() {
        return name;
    }

    public String second() {
        return value;
    }
}
