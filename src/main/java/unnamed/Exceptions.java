/*
 * Throws UnsupportedOperationException with the given message, so the call never returns normally.
 */
package unnamed;

/** Thrown failures. */
public final class Exceptions {
    public static void unsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }
}
