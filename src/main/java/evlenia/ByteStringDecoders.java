package evlenia;

/** Stand-in for a string-hiding entry point: decodes nothing, hands back the data bytes as they are (see StringDecoder). */
public final class ByteStringDecoders {
    public static final ByteStringDecoder INSTANCE = new ByteStringDecoder();
}
