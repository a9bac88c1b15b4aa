/*
 * Converts bytes to text and back with a key, and reports which text it supports.
 */
package evlenia;

public interface TextCodec {
    String toText(final byte[] text, final byte[] key);
    byte[] fromText(final String text, final byte[] key);
    boolean isSupported(final String text);
}
