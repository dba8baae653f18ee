/*
 * Builds ByteSequences. copyFrom copies size bytes from pos; for example, pos 2 and size 3 take
 * indices 2 to 4.
 */
package unnamed;

import java.util.Arrays;

/** Makes ByteSequences. */
public final class ByteStrings {
    public static final ByteSequence EMPTY = new ByteSequence(ByteUtils.EMPTY);

    public static ByteSequence copyFrom(byte[] data, int pos, int size) {
        return new ByteSequence(Arrays.copyOfRange(data, pos, pos + size));
    }
}
