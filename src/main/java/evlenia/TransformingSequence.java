/*
 * Lazy sequence that maps each element of a source sequence through a function that also gets the
 * element's zero-based position. Every iterator() call starts a new pass over the source with the
 * index back at 0. Nothing is computed until next is called.
 */
package evlenia;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class TransformingSequence<T, R> implements Sequence<R> {
   @NeverNull
   public final Sequence<T> sequence;
   @NeverNull
   public final BinaryFunction<Integer, T, R> transformer;

   public TransformingSequence(@NeverNull Sequence<? extends T> sequence,
         @NeverNull BinaryFunction<? super Integer, ? super T, ? extends R> transformer) {
      this.sequence = (Sequence<T>) sequence;
      this.transformer = (BinaryFunction<Integer, T, R>) transformer;
   }

   @Override
   @NeverNull
   public Iterator<R> iterator() {
      // Passes the running index together with each element to the transformer
      final class IndexedIterator implements Iterator<R>, MappedMarker {
         public int index;
         @NeverNull
         public final Iterator<T> iterator = sequence.iterator();

         @NeverNull
         public final Iterator<T> getIterator() {
            return this.iterator;
         }

         public final int getIndex() {
            return this.index;
         }

         public final void setIndex(int index) {
            this.index = index;
         }

         @Override
         public boolean hasNext() {
            return this.iterator.hasNext();
         }

         @Override
         public R next() {
            // The index is read and bumped before the source element is fetched, so a, b yields
            // transformer(0, a) and then transformer(1, b). Past Integer.MAX_VALUE elements the
            // counter wraps negative and throwIndexOverflow is called instead.
            BinaryFunction function = transformer;
            int index = this.index;
            this.index = index + 1;
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
            }
            return (R) function.invoke(index, this.iterator.next());
         }

         @Override
         public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      }
      return new IndexedIterator();
   }
}
