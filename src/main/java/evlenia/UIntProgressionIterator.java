/*
 * Steps through unsigned ints from first toward last by step, with last included, and hasMore
 * records whether a value is still pending.
 */
package evlenia;

import java.util.Iterator;
import java.util.NoSuchElementException;

@SinceVersion(
   version = "1.3"
)
public final class UIntProgressionIterator implements Iterator, MappedMarker {
   public final int end;
   public final int step;
   public boolean hasMore;
   public int next;

   @Override
   public boolean hasNext() {
      return this.hasMore;
   }

   public int nextInt() {
      int value = this.next;
      // Reaching end returns it once and clears hasMore, and any further call throws. For example,
      // first 1, last 5 and step 2 give 1, 3, 5.
      if (value == this.end) {
         if (!this.hasMore) {
            throw new NoSuchElementException();
         }

         this.hasMore = false;
      } else {
         this.next = UnsignedInt.wrap(this.next + this.step);
      }

      return value;
   }

   @Override
   public Object next() {
      return UnsignedInt.of(this.nextInt());
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public UIntProgressionIterator(int first, int last, int step) {
      this.end = last;
      // Order is compared as unsigned, so the range is empty when first lies past last in the
      // step's direction. An empty range starts next at last.
      this.hasMore = step > 0 ? Integer.compareUnsigned(first, last) <= 0 : Integer.compareUnsigned(first, last) >= 0;
      this.step = UnsignedInt.wrap(step);
      this.next = this.hasMore ? first : last;
   }

   public UIntProgressionIterator(int first, int last, int step, ConstructorMarker marker) {
      this(first, last, step);
   }
}
