package evlenia;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the string-hiding entry point: it decodes nothing. Every form hands back the data
 * bytes as they are (UTF-8 text); the key is not used. The other decoder names extend this class.
 */
public class StringDecoder {
    public static final StringDecoder INSTANCE = new StringDecoder();
    public static final StringDecoder decoder = INSTANCE;

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeString(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeBytes(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeWithKey(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String toText(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String encode(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
