/*
 * Sends every decode call to one shared StringDecoder3 held in a static field.
 */
package evlenia;

public final class StringCodec {

    public static final StringDecoder3 decoder = new StringDecoder3();

    public static String decode(byte[] w, byte[] h) {
        return decoder.decode(w, h);
    }
}
