package evlenia;

/** Stand-in for a string-hiding entry point: decodes nothing, hands back the data bytes as they are (see StringDecoder). */
public final class Default extends StringDecoder {
    public static final Default codec = new Default();

    public String process(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
