/*
 * Converts between strings and byte arrays in named or fixed charsets, and compares character
 * sequences by content. The charset-name methods wrap the checked UnsupportedEncodingException in
 * an IllegalStateException through wrapEncodingException. The Charset-object methods cannot hit
 * that exception. Null handling differs: the encoders and the generic decode helpers return null
 * for null input, while most fixed-charset decoders pass the array straight to String.
 */
package evlenia;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class StringUtils3 {
    public static boolean contentEquals(CharSequence cs1, CharSequence cs2) {
        // The same reference, including both being null, counts as equal; exactly one null counts
        // as unequal.
        if (cs1 == cs2) {
            return true;
        } else if (cs1 != null && cs2 != null) {
            // Two Strings use String.equals; any other pair goes to regionMatches2 with false,
            // both start offsets 0, and the larger of the two lengths as the count.
            return cs1 instanceof String && cs2 instanceof String ? cs1.equals(cs2) : StringUtils2.regionMatches2(cs1, false, 0, cs2, 0, Math.max(cs1.length(), cs2.length()));
        } else {
            return false;
        }
    }

    public static String decodeString(byte[] bytes, String charsetName) {
        if (bytes == null) {
            return null;
        }

        try {
            return new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            // Reached only for a charset name the runtime does not support; the unchecked wrapper
            // keeps callers free of the checked exception.
            throw wrapEncodingException(charsetName, e);
        }
    }

    public static byte[] encodeString(String string, String charsetName) {
        if (string == null) {
            return null;
        }

        try {
            return string.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            throw wrapEncodingException(charsetName, e);
        }
    }

    public static String decodeUtf16Le(byte[] bytes) {
        // There is no null check here, so a null array reaches the String constructor, which
        // throws NullPointerException.
        return new String(bytes, CharsetUtils.UTF_16LE);
    }

    public static String decodeUtf16(byte[] bytes) {
        return new String(bytes, CharsetUtils.UTF_16);
    }

    public static byte[] encodeUtf8(String string) {
        byte[] bytes = encodeWithCharset(string, CharsetUtils.UTF_8);
        return bytes;
    }

    public static byte[] encodeUsAscii(String string) {
        byte[] bytes = encodeWithCharset(string, CharsetUtils.US_ASCII);
        return bytes;
    }

    public static byte[] encodeUtf16Le(String string) {
        byte[] bytes = encodeWithCharset(string, CharsetUtils.UTF_16LE);
        return bytes;
    }

    public static byte[] encodeIso88591(String string) {
        byte[] bytes = encodeWithCharset(string, CharsetUtils.ISO_8859_1);
        return bytes;
    }

    public static byte[] encodeUtf16(String string) {
        byte[] bytes = encodeWithCharset(string, CharsetUtils.UTF_16);
        return bytes;
    }

    public static String decodeUtf16Be(byte[] bytes) {
        return new String(bytes, CharsetUtils.UTF_16BE);
    }

    public static byte[] encodeUtf16Be(String string) {
        byte[] bytes = encodeWithCharset(string, CharsetUtils.UTF_16BE);
        return bytes;
    }

    public static String decodeUtf8(byte[] bytes) {
        return decodeWithCharset(bytes, CharsetUtils.UTF_8);
    }

    public static IllegalStateException wrapEncodingException(String charsetName, UnsupportedEncodingException exception) {
        // Returns rather than throws, so callers write throw wrapEncodingException(...). The
        // message is the name, a colon and the exception's toString.
        return new IllegalStateException(charsetName + ": " + exception);
    }

    public static byte[] encodeWithCharset(String string, Charset charset) {
        if (string == null) {
            return null;
        }

        // getBytes with a Charset object replaces unmappable characters instead of throwing, for
        // example non-ASCII text passed to encodeUsAscii.
        return string.getBytes(charset);
    }

    public static String decodeWithCharset(byte[] bytes, Charset charset) {
        return bytes == null ? null : new String(bytes, charset);
    }

    public static String decodeUsAscii(byte[] bytes) {
        return new String(bytes, CharsetUtils.US_ASCII);
    }

    public static String decodeIso88591(byte[] bytes) {
        return new String(bytes, CharsetUtils.ISO_8859_1);
    }
}
