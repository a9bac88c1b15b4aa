/*
 * Static wrapper that decodes a byte array with a key through one shared StringDecoder3 instance.
 */
package evlenia;

public final class StringTable {
  public static final StringDecoder3 helper = new StringDecoder3();

  public static String toText(byte[] data, byte[] key) {
    return helper.decode(data, key);
  }
}
