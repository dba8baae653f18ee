package unnamed;

import java.nio.charset.Charset;

/** The charset text is read in (UTF-8). */
public final class TextCharsets {
    public static final Charset DEFAULT = Utf8Charset.CHARSET;
}
