/*
 * Re-exports the six StandardCharsets constants under one name; the private constructor keeps the
 * class from being instantiated.
 */
package evlenia;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charsets every platform has. */
public final class CharsetUtils {
    public static final Charset ISO_8859_1 = StandardCharsets.ISO_8859_1;
    public static final Charset US_ASCII = StandardCharsets.US_ASCII;
    public static final Charset UTF_16 = StandardCharsets.UTF_16;
    public static final Charset UTF_16BE = StandardCharsets.UTF_16BE;
    public static final Charset UTF_16LE = StandardCharsets.UTF_16LE;
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private CharsetUtils() {}
}
