/*
 * Gives ArrayPool what it needs to handle int arrays: a log tag, the length as the element count,
 * four bytes per element, and newly allocated zero-filled arrays.
 */
package evlenia;

public final class IntArrayAdapter implements ArrayPool<int[]> {
    public static final String TAG = "IntegerArrayPool";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int getElementCount(int[] array) {
        return array.length;
    }

    @Override
    public int getBytesPerElement() {
        return 4;
    }

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }
}
