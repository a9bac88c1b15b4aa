/*
 * Lazily combines two sequences element by element with a two-argument transform. Each iterator()
 * call opens fresh iterators on both source sequences, so the zip can be iterated repeatedly if
 * the sources allow it. Elements are pulled from both in lockstep and passed to the transform only
 * as they are requested. The static accessors give the local iterator class access to the outer
 * fields.
 */
package evlenia;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class ZippingSequence<T1, T2, V> implements Sequence<V> {
    @NonNullRef
    public final Sequence<T1> sequence1;
    @NonNullRef
    public final Sequence<T2> sequence2;
    @NonNullRef
    public final BinaryFunction<T1, T2, V> transform;

    public ZippingSequence(@NonNullRef Sequence<? extends T1> sequence1, @NonNullRef Sequence<? extends T2> sequence2, @NonNullRef BinaryFunction<? super T1, ? super T2, ? extends V> transform) {
        IntrinsicsKt.checkNotNullSafe(sequence1, "sequence1");
        IntrinsicsKt.checkNotNullSafe(sequence2, "sequence2");
        IntrinsicsKt.checkNotNullSafe(transform, "transform");
        this.sequence1 = (Sequence<T1>) sequence1;
        this.sequence2 = (Sequence<T2>) sequence2;
        this.transform = (BinaryFunction<T1, T2, V>) transform;
    }

    @NonNullRef
    @Override
    public Iterator<V> iterator() {
        // Pairs up elements and stops at the end of the shorter sequence
        final class ZipIterator implements Iterator<V>, ReadOnlyMarker {

            @NonNullRef public final Iterator<T1> iterator1 = getSequence1(ZippingSequence.this).iterator();

            @NonNullRef public final Iterator<T2> iterator2 = getSequence2(ZippingSequence.this).iterator();

            @NonNullRef
            public final Iterator<T1> getIterator1() {
                return iterator1;
            }


            @NonNullRef
            public final Iterator<T2> getIterator2() {
                return iterator2;
            }


            @Override
            public boolean hasNext() {
                // Short-circuiting means iterator2 is not queried once iterator1 is exhausted; for
                // [1,2,3] and [a,b] the iterator yields two results and then stops.
                return iterator1.hasNext() && iterator2.hasNext();
            }


            @Override
            public V next() {
                // Arguments evaluate left to right, so iterator1 advances before iterator2;
                // calling next past the end can leave iterator1 one element ahead.
                return (V) getTransform(ZippingSequence.this).invoke(iterator1.next(), iterator2.next());
            }


            @Override
            public void remove() {
                // Removal is rejected because a zipped element has no single source position to
                // remove.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new ZipIterator();
    }

    public static final BinaryFunction getTransform(ZippingSequence $this) {
        return $this.transform;
    }

    public static final Sequence getSequence1(ZippingSequence $this) {
        return $this.sequence1;
    }

    public static final Sequence getSequence2(ZippingSequence $this) {
        return $this.sequence2;
    }
}
