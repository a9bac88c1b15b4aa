package evlenia;

public final class LongArrayList extends ListBase<long[]> {
   @NeverNull
   public final long[] data;

   public LongArrayList(int initialCapacity) {
      super(initialCapacity);
      this.data = new long[initialCapacity];
   }

   @Override
   public int sizeOf(@NeverNull long[] buffer) {
      Checks.checkNotNullSafe(buffer, "<this>");
      return buffer.length;
   }

   public final void append(long value) {
      long[] values = this.data;
      int position = this.size();
      this.ensureCapacity(position + 1);
      values[position] = value;
   }

   @NeverNull
   public final long[] toArray() {
      return copyInto(this.data, new long[this.length()]);
   }
}
