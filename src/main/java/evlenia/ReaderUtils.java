/*
 * Null-safe lengths that count null as 0; a CharBuffer's length is the chars left between its
 * position and its limit.
 */
package evlenia;

import java.nio.CharBuffer;

/** Lengths of read targets, 0 for null. */
public final class ReaderUtils {
    private ReaderUtils() {}

    public static int lengthOf(CharBuffer buffer) {
        return buffer == null ? 0 : buffer.length();
    }

    public static int lengthOf(char[] array) {
        return array == null ? 0 : array.length;
    }
}
