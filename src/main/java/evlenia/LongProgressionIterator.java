/*
 * Iterates an unsigned long progression from first toward last by step, comparing values as
 * unsigned. Each value is returned boxed through UnsignedLongs.box.
 */
package evlenia;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

@SinceVersion(version = "1.3")
public final class LongProgressionIterator implements Iterator, KMappedMarker {
    public final long finalElement;
    public boolean hasNext;
    public final long increment;
    public long next;

    public LongProgressionIterator(long first, long last, long step) {
        this.finalElement = last;
        // A positive step needs first ≤ last, and any other step needs first ≥ last, both compared
        // unsigned. For example, (5, 3, 1) is empty at once and next is set to last.
        this.hasNext = step > 0L ? Long.compareUnsigned(first, last) <= 0 : Long.compareUnsigned(first, last) >= 0;
        this.increment = UnsignedLongs.toUnsigned(step);
        this.next = this.hasNext ? first : last;
    }

    public LongProgressionIterator(long first, long last, long step, ConstructorMarker marker) {
        this(first, last, step);
    }

    public long nextLong() {
        long value = this.next;
        // Iteration ends only when the current value equals finalElement exactly. For example, (0,
        // 4, 2) yields 0, 2, 4, and a call after that throws NoSuchElementException.
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            // The sum is computed in long arithmetic, which wraps on overflow.
            this.next = UnsignedLongs.toUnsigned(this.increment + value);
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object next() {
        return UnsignedLongs.box(nextLong());
    }
}
