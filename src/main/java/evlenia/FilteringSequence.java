/*
 * Lazy sequence that wraps another and passes on only the elements for which the predicate returns
 * false. Each iterator() call makes a fresh FilteringIterator over a fresh underlying iterator.
 * That iterator looks ahead by one element, buffers it and tracks its state as -1 (not looked
 * yet), 0 (exhausted) or 1 (buffered). hasNext and next both start the look-ahead, and next hands
 * back the buffer and resets the state to -1.
 */
package evlenia;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class FilteringSequence<T> implements Sequence<T> {
    @NonNullMarker
    public final Sequence<T> sequence;

    @NonNullMarker
    public final UnaryFunction<T, Boolean> predicate;

    public FilteringSequence(@NonNullMarker Sequence<? extends T> sequence, @NonNullMarker UnaryFunction<? super T, Boolean> predicate) {

        super();

        // Unchecked casts widen the wildcard types to T; the sequence is only iterated and the
        // predicate is only called with its elements.
        this.sequence = (Sequence<T>) sequence;

        this.predicate = (UnaryFunction<T, Boolean>) predicate;
    }

    @Override
    @NonNullMarker
    public Iterator<T> iterator() {
        return new FilteringIterator();
    }

    private class FilteringIterator implements Iterator<T>, ReadOnlyMarker {
        @NonNullMarker
        public final Iterator<T> iterator = FilteringSequence.getSequence(FilteringSequence.this)
                .iterator();

        @NullableMarker
        public T buffered;

        public int state = -1;

        // -1 for unknown, 0 for done, 1 for continue to be read

        @Override
        public boolean hasNext() {
            // After computeNext the state is 0 or 1, and at 0 the underlying iterator is already
            // drained, so this returns false.
            if (state == -1) computeNext();

            return state == 1 || iterator.hasNext();
        }

        @Override
        public T next() {
            if (state == -1) computeNext();

            if (state == 1) {
                T result = buffered;
                buffered = null;

                state = -1;

                return result;
            }

            // Reached only when the state is 0, so the underlying iterator is empty and its own
            // end-of-data behaviour applies.
            return iterator.next();
        }

        public final void computeNext() {
            while (iterator.hasNext()) {
                T next = iterator.next();

                // Elements that test true are dropped: with predicate x > 2 over 1, 5, 2 the
                // iterator yields 1 and then 2. A null Boolean from the predicate throws
                // NullPointerException on unboxing.
                if (!predicate.invoke(next)) {
                    buffered = next;

                    state = 1;

                    return;
                }
            }

            state = 0;
        }

        @NullableMarker
        public final T getBuffered() {
            return buffered;
        }

        public final void setBuffered(@NullableMarker T buffered) {
            this.buffered = buffered;
        }

        public final int getState() {
            return state;
        }

        public final void setState(int state) {
            this.state = state;
        }

        @NonNullMarker
        public final Iterator<T> getIterator() {
            return iterator;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public static final UnaryFunction getPredicate(FilteringSequence $this) {
        return $this.predicate;
    }

    public static final Sequence getSequence(FilteringSequence $this) {
        return $this.sequence;
    }
}
