/*
 * Decodes typed values from a ByteReader, choosing each value's format by a one-byte type code and
 * reading it in place, so the reader's position moves past everything decoded. readAmfValue
 * dispatches on the code and recurses for nested keyed objects, ECMA arrays and strict arrays.
 * readEcmaArray and readAmfString are the shared helpers for keyed pairs and length-prefixed
 * strings. A value whose type code is not handled comes back as null and is left out of any
 * enclosing map or list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class AmfDecoder extends AmfPacket {
    public long timestamp;
    public long[] sampleTimes;
    public long[] sampleValues;

    public AmfDecoder(int type, Object value) {
        super(type, value);
    }

    /**
     * Handled codes are 0 for an eight-byte double, 1 for a boolean byte, 2 for a string, 3 for a
     * keyed object, 8 for an ECMA array, 10 for a strict array and 11 for a date; any other code
     * returns null.
     */
    public static Serializable readAmfValue(int type, ByteReader reader) {
        if (type == 0) {
            return Double.longBitsToDouble(reader.readLong());
        }
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    HashMap hashMap = new HashMap();
                    while (true) {
                        // Each entry's key is read before its marker byte, so the terminating
                        // marker 9 is also preceded by a key field, which is read and then
                        // discarded.
                        String amfString = readAmfString(reader);
                        int marker = reader.readUnsignedByte();
                        if (marker == 9) {
                            return hashMap;
                        }
                        Serializable amfValue = readAmfValue(marker, reader);
                        if (amfValue != null) {
                            hashMap.put(amfString, amfValue);
                        }
                    }
                } else if (type == 8) {
                    return readEcmaArray(reader);
                } else {
                    if (type != 10) {
                        if (type != 11) {
                            return null;
                        }
                        // The date is a double of milliseconds, truncated toward zero by the long
                        // cast; the two bytes after it are skipped unread.
                        Date date = new Date((long) Double.longBitsToDouble(reader.readLong()));
                        reader.skipBytes(2);
                        return date;
                    }
                    // A strict array is an unsigned 32-bit element count followed by that many
                    // type-coded values with no keys.
                    int count = reader.readUnsignedIntToInt();
                    ArrayList arrayList = new ArrayList(count);
                    for (int index = 0; index < count; index++) {
                        Serializable amfValue2 = readAmfValue(reader.readUnsignedByte(), reader);
                        if (amfValue2 != null) {
                            arrayList.add(amfValue2);
                        }
                    }
                    return arrayList;
                }
            }
            return readAmfString(reader);
        }
        return reader.readUnsignedByte() == 1;
    }

    public static HashMap<String, Object> readEcmaArray(ByteReader reader) {
        // Reads exactly count key/value pairs, and the count also presizes the map.
        int count = reader.readUnsignedIntToInt();
        HashMap<String, Object> hashMap = new HashMap<>(count);
        for (int i = 0; i < count; i++) {
            String amfString = readAmfString(reader);
            Serializable amfValue = readAmfValue(reader.readUnsignedByte(), reader);
            if (amfValue != null) {
                hashMap.put(amfString, amfValue);
            }
        }
        return hashMap;
    }

    public static String readAmfString(ByteReader reader) {
        int length = reader.readUnsignedShort();
        // The start offset is captured before skipping, so the slice covers exactly the length
        // bytes; new String(byte[], int, int) decodes them with the platform default charset.
        int start = reader.position;
        reader.skipBytes(length);
        return new String(reader.data, start, length);
    }
}
