/*
 * Exposes the standard UTF-8 charset as one shared constant for encoding text.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The UTF-8 charset. */
public final class Utf8Charset {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
