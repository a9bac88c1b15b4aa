/*
 * Lazy Sequence that applies transformer to each element of a source sequence during iteration, so
 * nothing is computed until next is called. Each iterator call opens a fresh iterator on the
 * source, which lets the sequence be walked again if the source allows it. flatMap builds a
 * FlatteningSequence from the same source and transformer plus a selector.
 */
package evlenia;

import androidx.annotation.NonNull;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.FlatteningSequence;
import kotlin.sequences.Sequence;

public final class TransformingSequence2<T, R> implements Sequence<R> {

    @NonNull
    public final Sequence<T> sequence;
    @NonNull
    public final Function1<T, R> transformer;

    public TransformingSequence2(@NonNull Sequence<? extends T> sequence,
                          @NonNull Function1<? super T, ? extends R> transformer) {
        IntrinsicsKt.checkNotNullSafe(sequence, "sequence");
        IntrinsicsKt.checkNotNullSafe(transformer, "transformer");
        // Nulls are rejected first; the unchecked casts then narrow the wildcard types for
        // storage.
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    /**
     * Static accessors through which the inner iterator reaches the enclosing instance's fields.
     */
    public static final Sequence getSequence(TransformingSequence2 ts) {
        return ts.sequence;
    }

    public static final Function1 getTransformer(TransformingSequence2 ts) {
        return ts.transformer;
    }

    @NonNull
    @Override
    public Iterator<R> iterator() {
        final class TransformingIterator implements Iterator<R>, MappedMarker {

            @NonNull
            public final Iterator<T> iterator;

            @NonNull
            @Override
            public R next() {
                // Each call pulls exactly one source element and transforms it, so hasNext and
                // next stay in step with the source.
                return (R) getTransformer(TransformingSequence2.this).invoke(iterator.next());
            }

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public void remove() {
                // Removal is refused, which keeps the view read-only.
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
            }

            @NonNull
            public final Iterator<T> getIterator() {
                return iterator;
            }

            {
                iterator = (Iterator<T>) getSequence(TransformingSequence2.this).iterator();
            }
        }

        return new TransformingIterator();
    }

    @NonNull
    public final <E> Sequence<E> flatMap(@NonNull Function1<? super R, ? extends Iterator<? extends E>> selector) {
        IntrinsicsKt.checkNotNullSafe(selector, "iterator");
        return new FlatteningSequence<>(sequence, transformer, selector);
    }
}
