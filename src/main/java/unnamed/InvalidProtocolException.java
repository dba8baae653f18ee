/*
 * A checked exception for malformed protocol buffer input, with factories for two parse failures:
 * input that ends inside a field and a negative size prefix.
 */
package unnamed;

/** Malformed protocol buffer input. */
public class InvalidProtocolException extends Exception {
    public InvalidProtocolException(String message) {
        super(message);
    }

    public static InvalidProtocolException truncatedMessage() {
        return new InvalidProtocolException("The input ended in the middle of a field: it was truncated or a length was wrong.");
    }

    public static InvalidProtocolException negativeSize() {
        return new InvalidProtocolException("A string, bytes or message field claimed a negative size.");
    }
}
