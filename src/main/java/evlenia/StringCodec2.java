package evlenia;

/** Stand-in for a string-hiding entry point: decodes nothing, hands back the data bytes as they are (see StringDecoder). */
public final class StringCodec2 extends StringDecoder {
    public static final StringDecoder codec = INSTANCE;

    public static final class MessageCodecSupport extends evlenia.MessageCodecSupport {
    }
}
