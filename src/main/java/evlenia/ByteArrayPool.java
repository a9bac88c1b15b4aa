/*
 * Supplies the byte-array specifics for an ArrayPool: a log tag, size measured as array length, a
 * single bucket, and new zero-filled arrays on demand.
 */
package evlenia;

public final class ByteArrayPool implements ArrayPool<byte[]> {
   public static final String NAME = "ByteArrayPool";
   
   @Override
   public String getTag() {
      return NAME;
   }
   
   @Override
   public int sizeOf(byte[] t) {
      return t.length;
   }
   
   @Override
   public int getBucketCount() {
      return 1;
   }
   
   @Override
   public byte[] newArray(int size) {
      return new byte[size];
   }   
}
