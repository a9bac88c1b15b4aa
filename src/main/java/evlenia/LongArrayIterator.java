/*
 * Steps through a long array in order by advancing index. nextLong reads the current slot and
 * increments index, and when the read goes past the end it turns the array bounds failure into a
 * NoSuchElementException.
 */
package evlenia;

import kotlin.collections.LongIterator;

import java.util.NoSuchElementException;

public final class LongArrayIterator extends LongIterator {
    @NonNullValue
    public final long[] array;
    public int index;

    public LongArrayIterator(@NonNullValue long[] array) {
        super();
        NullChecks.checkNotNullSafe(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public long nextLong() {
        try {
            long[] values = this.array;
            // The post-increment moves index before the read, so a failed read leaves index one
            // past the length. For example, with a length of 2 and index 2, index becomes 3 and
            // the read fails; the catch sets it back to 2, so hasNext stays false and further
            // calls fail the same way.
            int current = this.index++;
            return values[current];
        } catch (ArrayIndexOutOfBoundsException e) {
            int previous = this.index - 1;
            this.index = previous;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
