package evlenia;

/**
 * Stand-in for a string-hiding entry point (QEncodingCodec also names it as its text decoder type):
 * the static form decodes nothing, it hands back the data bytes as they are (see StringDecoder).
 */
public interface TextDecoder {
    StringDecoder instance = StringDecoder.INSTANCE;
    StringDecoder Companion = StringDecoder.INSTANCE;

    static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
