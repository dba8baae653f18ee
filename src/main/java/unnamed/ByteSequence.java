/*
 * Wraps a byte array. substring copies the range [start, end) through ByteStrings.copyFrom, so the
 * result doesn't share this array.
 */
package unnamed;

import java.nio.charset.Charset;

/** An immutable sequence of bytes. */
public final class ByteSequence {
    private final byte[] data;

    public ByteSequence(byte[] data) {
        this.data = data;
    }

    public byte getByte(int index) {
        return data[index];
    }

    public int size() {
        return data.length;
    }

    public ByteSequence substring(int start, int end) {
        return ByteStrings.copyFrom(data, start, end - start);
    }

    /**
     * Decodes the whole array, not a range.
     */
    public String toText(Charset charset) {
        return new String(data, charset);
    }
}
