/*
 * Static helpers that box each primitive type. boxByte and boxBoolean return shared cached
 * instances, while the other six call the wrapper constructors and so return a new object on every
 * call. Comparing two results with == therefore behaves differently for the two groups.
 */
package evlenia;

public final class PrimitiveBoxing {
   @AvailableSince(
      version = "1.3"
   )
   @Intrinsic
   @ExposedApi
   public static final Byte boxByte(byte value) {
      // Byte.valueOf caches all 256 byte values, so equal inputs return the same object.
      return Byte.valueOf(value);
   }

   @AvailableSince(
      version = "1.3"
   )
   @Intrinsic
   @ExposedApi
   public static final Character boxChar(char value) {
      // A new object each time, so two results for the same char are equal but not ==.
      return new Character(value);
   }

   @AvailableSince(
      version = "1.3"
   )
   @Intrinsic
   @ExposedApi
   public static final Short boxShort(short value) {
      return new Short(value);
   }

   @AvailableSince(
      version = "1.3"
   )
   @Intrinsic
   @ExposedApi
   public static final Boolean boxBoolean(boolean value) {
      // Boxing a boolean always yields Boolean.TRUE or Boolean.FALSE.
      return value;
   }

   @AvailableSince(
      version = "1.3"
   )
   @Intrinsic
   @ExposedApi
   public static final Float boxFloat(float value) {
      return new Float(value);
   }

   @AvailableSince(
      version = "1.3"
   )
   @Intrinsic
   @ExposedApi
   public static final Long boxLong(long value) {
      return new Long(value);
   }

   @AvailableSince(
      version = "1.3"
   )
   @Intrinsic
   @ExposedApi
   public static final Double boxDouble(double value) {
      return new Double(value);
   }

   @AvailableSince(
      version = "1.3"
   )
   @Intrinsic
   @ExposedApi
   public static final Integer boxInt(int value) {
      return new Integer(value);
   }
}
