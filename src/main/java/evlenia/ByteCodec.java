/*
 * Static entry point that forwards byte-array decoding to one shared StringDecoder3 instance.
 */
package evlenia;

public final class ByteCodec {

  public static final StringDecoder3 codec = new StringDecoder3();

  public static String decode(byte[] value, byte[] key) {
    return codec.decode(value, key);
  }
}
