/*
 * Drives the protobuf wire-format readers from ProtoUiHelpers over small hand-built byte arrays.
 * Each reader takes a buffer and a start position and returns the position after what it consumed.
 * It leaves the decoded result in the shared ParseState ctx as intValue, longValue or value, and
 * malformed input raises InvalidProtocolException. Sums is a minimal message schema whose messages
 * add up their varint fields and count completions, so nested and repeated message parsing can be
 * checked by sums and counts.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.ProtoUiHelpers.*;

import static java.util.Arrays.asList;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ProtoWireTest {
    /**
     * A five-byte varint that reads as int -1.
     */
    private static final byte[] MINUS_ONE = b(0xff, 0xff, 0xff, 0xff, 0x0f);
    private final ParseState ctx = new ParseState();

    private static void fails(ThrowingRunnable r) {
        assertThrows(InvalidProtocolException.class, r);
    }

    /**
     * Takes ints so bytes above 0x7f can be written as plain literals; the cast keeps the low
     * eight bits.
     */
    private static byte[] b(int... v) {
        byte[] out = new byte[v.length];
        for (int i = 0; i < v.length; i++) out[i] = (byte) v[i];
        return out;
    }

    /** A message holds the sum of its varint fields. */
    static class Sums implements LazyMessageReader {
        int completed;
        public Object newMessage() { return new long[1]; }
        public void mergeFrom(Object m, byte[] d, int pos, int end, ParseState c) {
            while (pos < end) {
                // Each field is read as a tag varint followed by a varint value, whatever the tag,
                // and the value is added to the message's single long.
                pos = readVarint64(d, readVarint32(d, pos, c), c);
                ((long[]) m)[0] += c.longValue;
            }
        }
        /**
         * Parses the whole range and reports end as the new position.
         */
        public int parseFrom(Object m, byte[] d, int pos, int intVal, int end, ParseState c) { mergeFrom(m, d, pos, end, c); return end; }
        public void complete(Object m) { completed++; }
    }

    @Test
    public void readsScalarsStringsAndBytes() throws Exception {
        // 0x96 0x01 is 0x16 + (1 << 7) = 150, two bytes consumed.
        assertEquals(2, readVarint32(b(0x96, 0x01), 0, ctx)); assertEquals(150, ctx.intValue);
        assertEquals(5, readVarint32(MINUS_ONE, 0, ctx)); assertEquals(-1, ctx.intValue);
        // over-long: int32 -1 in 10 bytes
        assertEquals(10, readVarint32(b(0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x01, 9), 0, ctx));
        assertEquals(-1, ctx.intValue);
        // Four continuation bytes carry zeros, and 0x10 lands at bit 28, giving 1 << 32.
        assertEquals(5, readVarint64(b(0x80, 0x80, 0x80, 0x80, 0x10), 0, ctx)); assertEquals(1L << 32, ctx.longValue);
        // Fixed-width values are little-endian; this 32-bit read starts at offset 1.
        assertEquals(0x12345678, readFixed32(1, b(0, 0x78, 0x56, 0x34, 0x12)));
        assertEquals(0x8877665544332211L, readFixed64(0, b(0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, 0x88)));

        // A one-byte length prefix of 2 precedes the two UTF-8 bytes of the accented e.
        assertEquals(3, readUtf8String(b(2, 0xc3, 0xa9), 0, ctx)); assertEquals("\u00e9", ctx.value);
        assertEquals(4, readValidatedString(b(3, 'a', 0xc3, 0xa9), 0, ctx)); assertEquals("a\u00e9", ctx.value);
        // The validated reader rejects a truncated multi-byte sequence.
        fails(() -> readValidatedString(b(2, 'a', 0xc3), 0, ctx));

        // Returns 3, just past "hi", leaving 'x' unread.
        assertEquals(3, readBytesField(b(2, 'h', 'i', 'x'), 0, ctx));
        assertEquals(2, ((ByteSequence) ctx.value).size());
        // A zero length yields the shared EMPTY sequence.
        readBytesField(b(0), 0, ctx); assertSame(ByteStrings.EMPTY, ctx.value);
        // A length of 3 with one byte available fails.
        fails(() -> readBytesField(b(3, 'h'), 0, ctx));
    }

    @Test
    public void readsMessagesThroughSchema() throws Exception {
        Sums schema = new Sums();
        ListCollector list = new ListCollector();
        // field 1 twice ({5}, {7, 1}), then field 2
        byte[] data = b(2, 8, 5, 10, 4, 8, 7, 16, 1, 16, 1);
        // Tag 10 is field 1 with wire type 2; the two messages sum to 5 and 7 + 1 = 8, and parsing
        // returns 9 on meeting the different tag 16.
        assertEquals(9, parseRepeatedMessageField(schema, 10, data, 0, data.length, list, ctx));
        assertEquals(8L, ((long[]) list.get(1))[0]);
        // complete ran once for each parsed message.
        assertEquals(2, schema.completed);

        IntListCollector ints = new IntListCollector();
        // The first value, at position 0, is 5; tag 8 repeats and 0x96 0x01 gives 150; tag 16
        // differs, so the position before it, 4, is returned.
        assertEquals(4, parseRepeatedVarint(8, b(5, 8, 0x96, 0x01, 16, 9), 0, 6, ints, ctx));
        assertEquals(asList(5, 150), ints);

        assertEquals(2, parseMessageField(schema, b(8, 4), 0, 0, 2, ctx));
        // The two bytes form one message summing 4, which is left in ctx.value and counted as
        // completed.
        assertEquals(4L, ((long[]) ctx.value)[0]);
        assertEquals(3, schema.completed);
        // The length prefix 5 runs past the end at 3, so parsing fails.
        fails(() -> parseLengthDelimitedMessage(schema, b(5, 8, 1), 0, 3, ctx));
    }

    @Test
    public void storesUnknownFields() throws Exception {
        UnknownFieldStore store = UnknownFieldStore.newInstance();
        // Tag 8 holds a varint, 9 a fixed 64-bit value, 13 a fixed 32-bit value, 18 a
        // length-delimited field and 27 a group start; each value is stored under its tag.
        assertEquals(2, parseUnknownField(8, b(0x96, 0x01), 0, 2, store, ctx));
        assertEquals(8, parseUnknownField(9, b(1, 0, 0, 0, 0, 0, 0, 2), 0, 8, store, ctx));
        assertEquals(4, parseUnknownField(13, b(1, 0, 0, 2), 0, 4, store, ctx));
        assertEquals(3, parseUnknownField(18, b(2, 'o', 'k'), 0, 3, store, ctx));
        // group 3 {f1 = 1}, end tag 28
        assertEquals(3, parseUnknownField(27, b(8, 1, 28), 0, 3, store, ctx));
        assertEquals(asList(8, 9, 13, 18, 27), store.tags);
        // Little-endian: bytes 1, 0 x6, 2 read as 0x0200000000000001, and 1, 0, 0, 2 as
        // 0x02000001.
        assertEquals(asList(150L, 0x0200000000000001L, 0x02000001), store.values.subList(0, 3));
        assertEquals("ok", ((ByteSequence) store.values.get(3)).toText(TextCharsets.DEFAULT));
        // The group's own fields go into a nested store.
        assertEquals(asList(1L), ((UnknownFieldStore) store.values.get(4)).values);

        // Tag 2 carries field number 0 and is rejected; a length of -1 and a length past the end
        // are rejected too.
        fails(() -> parseUnknownField(2, b(0), 0, 1, store, ctx));
        fails(() -> parseUnknownField(18, MINUS_ONE, 0, 5, store, ctx));
        fails(() -> parseUnknownField(18, b(5, 1), 0, 2, store, ctx));
        // unclosed group, stray end tag
        fails(() -> parseUnknownField(27, b(8, 1), 0, 2, store, ctx));
        fails(() -> parseUnknownField(28, b(0), 0, 1, store, ctx));
    }
}
