package evlenia;

public final class GrowableShortArray extends GrowableArray<short[]> {

    @NeverNull
    public final short[] values;

    @Override
    public int length(@NeverNull short[] array) {
        NullChecks.checkParameter(array, "<this>");
        return array.length;
    }

    public final void append(short value) {
        short[] values = this.values;
        int capacity = size();
        ensureCapacity(capacity + 1);
        values[capacity] = value;
    }

    @NeverNull
    public final short[] toArray() {
        return copyInto(this.values, new short[capacity()]);
    }

    public GrowableShortArray(int initialCapacity) {
        super(initialCapacity);
        this.values = new short[initialCapacity];
    }
}
