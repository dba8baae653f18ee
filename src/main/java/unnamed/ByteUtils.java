package unnamed;

/** Byte array constants. */
public final class ByteUtils {
    public static final byte[] EMPTY = new byte[0];
}
