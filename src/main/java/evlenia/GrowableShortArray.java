/*
 * Accumulates shorts in an array allocated once at construction. The inherited position marks the
 * next free slot: append writes there and advances it, and toArray hands the backing array and a
 * new size()-length array to the inherited toArray.
 */
package evlenia;

import kotlin.jvm.internal.PrimitiveSpreadBuilder;

public final class GrowableShortArray extends PrimitiveSpreadBuilder<short[]> {

    @NeverNull
    public final short[] values;

    @Override
    public int getSize(@NeverNull short[] array) {
        NullChecks.checkParameter(array, "<this>");
        return array.length;
    }

    public final void append(short value) {
        short[] values = this.values;
        int capacity = getPosition();
        setPosition(capacity + 1);
        values[capacity] = value;
    }

    @NeverNull
    public final short[] toArray() {
        return toArray(this.values, new short[size()]);
    }

    public GrowableShortArray(int initialCapacity) {
        super(initialCapacity);
        this.values = new short[initialCapacity];
    }
}
