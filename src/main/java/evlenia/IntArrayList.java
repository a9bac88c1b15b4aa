/*
 * Collects ints into a fixed-capacity array on top of Kotlin's PrimitiveSpreadBuilder, which holds
 * the write position. toArray copies the collected values into a new array sized by size().
 */
package evlenia;

import kotlin.jvm.internal.PrimitiveSpreadBuilder;

public final class IntArrayList extends PrimitiveSpreadBuilder<int[]> {

    @NotNullValue
    public final int[] items;

    public IntArrayList(int capacity) {
        super(capacity);
        items = new int[capacity];
    }

    @Override
    public int getSize(@NotNullValue int[] array) {
        IntrinsicsKt.checkNotNullSafe(array, "<this>");
        return array.length;
    }

    /**
     * Accepts at most the constructor's capacity; the next call indexes past the end of items.
     */
    public final void add(int value) {
        int[] array = items;
        int position = getPosition();
        // The position is advanced before the write, so the value lands at the old position.
        setPosition(position + 1);
        array[position] = value;
    }

    @NotNullValue
    public final int[] toArray() {
        int[] result = new int[size()];
        return toArray(items, result);
    }
}
