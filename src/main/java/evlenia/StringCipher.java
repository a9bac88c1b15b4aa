package evlenia;

/** Stand-in for a string-hiding entry point: decodes nothing, hands back the data bytes as they are (see StringDecoder). */
public class StringCipher extends StringDecoder {
    public static final StringCipher DECODER = new StringCipher();
}
