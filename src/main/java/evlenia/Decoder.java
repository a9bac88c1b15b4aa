/*
 * Forwards decoding of a byte array with a key to one shared StringDecoder3 instance.
 */
package evlenia;

/**
 * 字符串解码器
 */
public final class Decoder {

    public static final StringDecoder3 codec = new StringDecoder3();

    public static String decodeWithKey(byte[] data, byte[] key) {
        return codec.decode(data, key);
    }
}
