package evlenia;

/** Stand-in for a string-hiding entry point: decodes nothing, hands back the data bytes as they are (see StringDecoder). */
public final class DecoderHolder extends StringDecoder {
    public static final StringDecoder3 decoder = new StringDecoder3();
    public static final StringDecoder3 codec = decoder;
    public static final StringDecoder3 instance = decoder;
}
