package evlenia;

/**
 * Static entry to one shared StringDecoder3; every call uses the same instance.
 */
public final class ByteStringDecoder extends ByteDecoder {
    public static final StringDecoder3 decoder = new StringDecoder3();
    public static final ByteStringDecoder cache = new ByteStringDecoder();

    /** Stand-in: the decoder decodes nothing, so there is nothing to preload. */
    public void preload(byte[] data, byte[] key) {
    }

    public static String decode(byte[] value, byte[] key) {
        return decoder.decode(value, key);
    }
}
