/*
 * Turns each byte into two lower-case hex digits; an empty array gives an empty string.
 */
package evlenia;

/** Lower-case hex text of bytes. */
public final class HexUtils {
    private static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private HexUtils() {}

    public static String encodeHex(byte[] data) {
        char[] out = new char[data.length << 1];
        for (int i = 0, j = 0; i < data.length; i++) {
            // The mask is applied before the shift, so a negative byte adds no sign bits. For
            // example, 0xAB gives (0xA0 >>> 4) = 10, which is 'a', and then 0xB, which is 'b'.
            out[j++] = DIGITS[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS[0x0F & data[i]];
        }
        return new String(out);
    }
}
