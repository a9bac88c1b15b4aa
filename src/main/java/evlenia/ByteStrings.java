/*
 * A static entry point that hands byte data and a key to one shared StringDecoder3 instance.
 */
package evlenia;

public final class ByteStrings {
    public static final StringDecoder3 codec = new StringDecoder3();

    public static String decode(byte[] data, byte[] key) {
        return codec.decode(data, key);
    }
}
