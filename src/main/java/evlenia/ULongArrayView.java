package evlenia;

/** Kotlin's ULongArray get/set (the array's storage read and written as unsigned longs): ArraySorter's element access. */
public final class ULongArrayView {
    public static long getValue(long[] storage, int index) {
        return storage[index];
    }

    public static void setValue(long[] storage, int index, long value) {
        storage[index] = value;
    }
}
