package evlenia;

/** Stand-in for a string-hiding entry point: decodes nothing, hands back the data bytes as they are (see StringDecoder). */
public final class Decoders extends StringDecoder {
    public static final StringDecoder DEFAULT = INSTANCE;
    public static final ByteStringDecoder instance = new ByteStringDecoder();
}
