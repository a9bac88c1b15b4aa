/*
 * allocate(0) returns the shared EMPTY array every time instead of a new one.
 */
package evlenia;

/** Byte array constants and allocation. */
public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];

    private ByteArrays() {}

    public static byte[] allocate(int size) {
        return size == 0 ? EMPTY : new byte[size];
    }
}
