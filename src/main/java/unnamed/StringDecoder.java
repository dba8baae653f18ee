/*
 * Decodes size bytes starting at pos as UTF-8 with a fresh CharsetDecoder. Its default action
 * reports malformed input, and that error is rethrown as InvalidProtocolException.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

/** Strict UTF-8 decoding: malformed input is an error, not replaced. */
public final class StringDecoder {
    public static final StringDecoder INSTANCE = new StringDecoder();

    public String decode(byte[] data, int pos, int size) throws InvalidProtocolException {
        try {
            // A new decoder is made per call, because CharsetDecoder instances keep state.
            return Utf8Charset.CHARSET.newDecoder().decode(ByteBuffer.wrap(data, pos, size)).toString();
        } catch (CharacterCodingException e) {
            throw new InvalidProtocolException("Protocol message had invalid UTF-8.");
        }
    }
}
