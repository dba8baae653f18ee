/*
 * Reads big-endian unsigned values from data, advancing position by each value's width. Reading
 * past the end fails with the array's own index exception.
 */
package unnamed;

/** Reads big-endian values from data, starting at position. */
public final class ByteReader {
    public final byte[] data;
    public int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    /**
     * Two shorts are joined, so bytes 00 01 00 02 give 0x00010002.
     */
    private long readUnsignedInt() {
        return (long) readUnsignedShort() << 16 | readUnsignedShort();
    }

    public int readUnsignedIntToInt() {
        long value = readUnsignedInt();
        // Values of 2^31 or more are rejected instead of wrapping to a negative int.
        if (value > Integer.MAX_VALUE) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return (int) value;
    }

    public long readLong() {
        // The first unsigned int is already a long, so shifting it left by 32 keeps its high bits.
        return readUnsignedInt() << 32 | readUnsignedInt();
    }

    public void skipBytes(int count) {
        position += count;
    }
}
