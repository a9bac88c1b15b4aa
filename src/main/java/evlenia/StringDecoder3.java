package evlenia;

/** Stand-in for a string-hiding entry point: decodes nothing, hands back the data bytes as they are (see StringDecoder). */
public class StringDecoder3 extends ByteDecoder {
    public static final ByteStringDecoder decoder = new ByteStringDecoder();
}
