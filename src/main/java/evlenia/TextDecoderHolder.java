/*
 * Keeps one static decoder, installed only by the first setDecoder call that passes a non-null
 * decoder; decode delegates to it and returns an empty string until one is set.
 */
package evlenia;

public class TextDecoderHolder {
    public static Decoder decoder;

    public static void setDecoder(Decoder decoder) {
        if (decoder == null) {
            return;
        }
        if (TextDecoderHolder.decoder == null) {
            TextDecoderHolder.decoder = decoder;
        }
    }


    public static String decode(String encoded) {
        final Decoder decoder = TextDecoderHolder.decoder;
        if (decoder == null) {
            return "";
        }
        return decoder.decode(encoded);
    }

    public interface Decoder {
        String decode(String input);
    }
}
