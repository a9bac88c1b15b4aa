/*
 * Accumulates boolean values in a buffer whose capacity is fixed at construction, while the Kotlin
 * spread-builder base tracks the write position. toArray asks the base for the total size and
 * copies the collected values into a fresh array.
 */
package evlenia;

import kotlin.jvm.internal.PrimitiveSpreadBuilder;

/**
 * Collects boolean values into an array.
 */
public final class BooleanArrayBuilder extends PrimitiveSpreadBuilder<boolean[]> {

    @NeverNull
    public final boolean[] array;

    public BooleanArrayBuilder(int bufferSize) {
        super(bufferSize);
        array = new boolean[bufferSize];
    }

    public final void add(boolean element) {
        boolean[] array = this.array;
        int size = getPosition();
        // The position advances before the store, and nothing checks capacity: the add after
        // bufferSize values throws ArrayIndexOutOfBoundsException.
        setPosition(size + 1);
        array[size] = element;
    }

    @Override
    public int getSize(@NeverNull boolean[] array) {
        IntrinsicsKt.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    @NeverNull
    public final boolean[] toArray() {
        return toArray(array, new boolean[size()]);
    }
}
