package evlenia;

/** Kotlin's UIntArray get/set (the array's storage read and written as unsigned ints): ArraySorter's element access. */
public final class UIntArrayWrapper {
    public static int get(int[] storage, int index) {
        return storage[index];
    }

    public static void set(int[] storage, int index, int value) {
        storage[index] = value;
    }
}
