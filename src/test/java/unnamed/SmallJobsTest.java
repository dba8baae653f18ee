/*
 * Unit tests for small helpers in com.evrodex.social_media: the AMF decoder, the easing lookup
 * table, the stream cipher's round function and word packing, a locale wrapper's equality, message
 * level labels and colours, the platform registry's name lookup, and enum entry lists. Each test
 * builds its input in place and checks the results directly.
 */
package unnamed;

import static org.junit.Assert.*;

import com.evrodex.social_media.*;

import java.io.*;
import java.util.*;

import org.junit.Test;

public class SmallJobsTest {
    @Test
    public void amfDecoderReadsEveryType() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Each entry of the object body is a UTF name, a one-byte type marker and that type's
        // value; an empty name followed by marker 9 ends the object.
        out.writeUTF("n"); out.writeByte(0); out.writeDouble(1.5);
        out.writeUTF("b"); out.writeByte(1); out.writeByte(1);
        out.writeUTF("s"); out.writeByte(2); out.writeUTF("hi");
        // The array under marker 8 gives an entry count, then that many name, marker and value
        // entries, with no end marker of its own.
        out.writeUTF("e"); out.writeByte(8); out.writeInt(1); out.writeUTF("k"); out.writeByte(1); out.writeByte(0);
        // The strict array declares two elements, a number and a marker 6, but the expected list
        // holds only 2.0, so the element under marker 6 is left out.
        out.writeUTF("a"); out.writeByte(10); out.writeInt(2); out.writeByte(0); out.writeDouble(2); out.writeByte(6);
        out.writeUTF("d"); out.writeByte(11); out.writeDouble(1000); out.writeShort(0);
        // Marker 5 carries no value bytes, and "u" is absent from the expected map, so the decoder
        // adds no entry for it.
        out.writeUTF("u"); out.writeByte(5);
        out.writeUTF(""); out.writeByte(9);
        ByteReader reader = new ByteReader(bytes.toByteArray());
        Map<String, Object> expected = new HashMap<>();
        expected.put("n", 1.5);
        expected.put("b", true);
        expected.put("s", "hi");
        expected.put("e", Collections.singletonMap("k", false));
        expected.put("a", Collections.singletonList(2.0));
        expected.put("d", new Date(1000));
        assertEquals(expected, AmfDecoder.readAmfValue(3, reader));
        // The decoder must consume every byte, including the end marker.
        assertEquals(reader.data.length, reader.position);
    }

    @Test
    public void easingInterpolatesAndClamps() {
        float[] table = CubicBezierEasing.SPLINE_TABLE;
        EasingSample mid = CubicBezierEasing.lookupEasing(0.255f);
        // 0.255 falls between table entries 25 and 26, which are 0.01 apart. The velocity is their
        // difference divided by 0.01, and the value is entry 25 plus half a step along that slope.
        float slope = (table[26] - table[25]) / 0.01f;
        assertEquals(slope, mid.velocity, 1e-2f);
        assertEquals(table[25] + slope * 0.005f, mid.value, 1e-4f);
        // Input below 0 clamps to the first entry. Input above 1 gives exactly 1 with zero
        // velocity, not an extrapolated value.
        assertEquals(table[0], CubicBezierEasing.lookupEasing(-3f).value, 0f);
        EasingSample end = CubicBezierEasing.lookupEasing(7f);
        assertEquals(1f, end.value, 0f);
        assertEquals(0f, end.velocity, 0f);
    }

    @Test
    public void streamCipherRoundsMatchRfc8439() {
        int[] state = {0x61707865, 0x3320646e, 0x79622d32, 0x6b206574, 0x03020100, 0x07060504, 0x0b0a0908, 0x0f0e0d0c,
                0x13121110, 0x17161514, 0x1b1a1918, 0x1f1e1d1c, 0x00000001, 0x09000000, 0x4a000000, 0x00000000};
        // runRounds overwrites the sixteen-word state in place.
        StreamCipherCore.runRounds(state);
        assertArrayEquals(new int[] {0x837778ab, 0xe238d763, 0xa67ae21e, 0x5950bb2f, 0xc4f2d0c7, 0xfc62bb2f, 0x8fa018fc,
                0x3f5ec7b7, 0x335271c2, 0xf29489f3, 0xeabda8fc, 0x82e46ebd, 0xd19c12b4, 0xb04e16de, 0x9e83d0cb,
                0x4e3c50a2}, state);
        // toWords packs the bytes little-endian, four to a word, and drops any trailing part
        // shorter than a word, so six bytes give one word.
        assertArrayEquals(new int[] {0x04030201}, StreamCipherCore.toWords(new byte[] {1, 2, 3, 4, 5, 6}));
    }

    @Test
    public void localeHolderEqualsByTag() {
        LocaleHolder a = new LocaleHolder(Locale.forLanguageTag("en-US"));
        // One holder is built from a tag and the other from a language and a country, but both
        // carry the en-US tag, so they must be equal and share a hash code.
        LocaleHolder b = new LocaleHolder(new Locale("en", "US"));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new LocaleHolder(Locale.GERMANY));
    }

    @Test
    public void messageLevelsHaveLabelsAndColours() {
        assertEquals("TIP", MessageLevel.TIP.label);
        // The colour is stored in the upper 32 bits of the long.
        assertEquals(0xFF2196F3L << 32, MessageLevel.DEBUG.color);
        assertEquals(MessageLevel.WARNING.color, MessageLevel.TIP.color);
        assertEquals(16L, MessageLevel.NONE.color);
    }

    @Test
    public void registryResolvesNames() {
        PlatformCapabilityRegistry registry = PlatformCapabilityRegistry.INSTANCE;
        assertEquals("com.whatsapp", registry.get("WhatsApp").packageName);
        // Lookup trims spaces and ignores case.
        assertEquals("com.linkedin.android", registry.get(" LINKEDIN ").packageName);
        // Both names resolve to one shared entry, and an unknown name gives null.
        assertSame(registry.get("twitter"), registry.get("x"));
        assertEquals("TikTok ignores text on Android", registry.get("tiktok").textNote);
        assertNull(registry.get("myspace"));
    }

    @Test
    public void enumEntriesAreReadOnlyAndOrdered() {
        // getEntries must list the constants in declaration order, as values() does, and reject
        // changes.
        assertEquals(Arrays.asList(ShareType.values()), ShareType.getEntries());
        assertEquals(Arrays.asList(SocialPlatform.values()), SocialPlatform.getEntries());
        try {
            SocialPlatform.getEntries().add(SocialPlatform.X);
            fail("entries are read-only");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
