/*
 * Fixed-capacity buffer of long values built on Kotlin's PrimitiveSpreadBuilder. append writes at
 * the builder's position, and toArray passes the buffer and a new array sized by size() to the
 * builder.
 */
package evlenia;

import kotlin.jvm.internal.PrimitiveSpreadBuilder;

public final class LongArrayList extends PrimitiveSpreadBuilder<long[]> {
   @NeverNull
   public final long[] data;

   public LongArrayList(int initialCapacity) {
      super(initialCapacity);
      this.data = new long[initialCapacity];
   }

   @Override
   public int getSize(@NeverNull long[] buffer) {
      Checks.checkNotNullSafe(buffer, "<this>");
      return buffer.length;
   }

   /**
    * Has no capacity check, so appending more than initialCapacity values throws
    * ArrayIndexOutOfBoundsException.
    */
   public final void append(long value) {
      long[] values = this.data;
      int position = this.getPosition();
      // The position is advanced before the store, but it uses the old value as the index. The
      // first append writes index 0 and leaves the position at 1.
      this.setPosition(position + 1);
      values[position] = value;
   }

   @NeverNull
   public final long[] toArray() {
      return toArray(this.data, new long[this.size()]);
   }
}
