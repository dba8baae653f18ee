/*
 * Block-function core of a stream cipher over 32-bit words. quarterRound mixes four words of a
 * 16-word state in place, runRounds applies ten column-then-diagonal double rounds, and toWords
 * reads bytes as little-endian ints. KEY_CONSTANTS holds the four words that toWords builds from a
 * 16-byte table.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public abstract class StreamCipherCore {
    public static final int[] KEY_CONSTANTS = toWords(new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107});

    public static void quarterRound(int i, int i2, int i3, int i4, int[] iArr) {
        int i5 = iArr[i] + iArr[i2];
        iArr[i] = i5;
        int i6 = iArr[i4] ^ i5;
        // Java masks a negative shift distance to its low five bits, so >>> -16 is >>> 16 and the
        // pair forms a left rotation by 16; the later pairs rotate by 12, 8 and 7.
        int i7 = (i6 << 16) | (i6 >>> (-16));
        iArr[i4] = i7;
        int i8 = iArr[i3] + i7;
        iArr[i3] = i8;
        int i9 = iArr[i2] ^ i8;
        int i10 = (i9 << 12) | (i9 >>> (-12));
        iArr[i2] = i10;
        int i11 = iArr[i] + i10;
        iArr[i] = i11;
        int i12 = iArr[i4] ^ i11;
        int i13 = (i12 << 8) | (i12 >>> (-8));
        iArr[i4] = i13;
        int i14 = iArr[i3] + i13;
        iArr[i3] = i14;
        int i15 = iArr[i2] ^ i14;
        iArr[i2] = (i15 << 7) | (i15 >>> (-7));
    }

    public static void runRounds(int[] iArr) {
        // Each pass runs four column rounds and then four diagonal rounds, so ten passes give
        // twenty rounds, and the array is overwritten in place.
        for (int i = 0; i < 10; i++) {
            quarterRound(0, 4, 8, 12, iArr);
            quarterRound(1, 5, 9, 13, iArr);
            quarterRound(2, 6, 10, 14, iArr);
            quarterRound(3, 7, 11, 15, iArr);
            quarterRound(0, 5, 10, 15, iArr);
            quarterRound(1, 6, 11, 12, iArr);
            quarterRound(2, 7, 8, 13, iArr);
            quarterRound(3, 4, 9, 14, iArr);
        }
    }

    public static int[] toWords(byte[] bArr) {
        // If the byte length is not a multiple of four, the trailing bytes are left out of the
        // result.
        IntBuffer asIntBuffer = ByteBuffer.wrap(bArr).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] iArr = new int[asIntBuffer.remaining()];
        asIntBuffer.get(iArr);
        return iArr;
    }
}
