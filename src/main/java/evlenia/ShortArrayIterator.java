/*
 * Walks a short array from the first element to the last, with index holding the next position to
 * read.
 */
package evlenia;

import kotlin.collections.ShortIterator;

import java.util.NoSuchElementException;

public final class ShortArrayIterator extends ShortIterator {

    @NotNullValue
    public final short[] array;
    public int index;

    public ShortArrayIterator(@NotNullValue short[] array) {
        IntrinsicsKt.checkNotNullSafe(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public short nextShort() {
        try {
            // The post-increment runs even when the read fails.
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes that increment so index stays at array.length and hasNext stays false after
            // the NoSuchElementException.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
