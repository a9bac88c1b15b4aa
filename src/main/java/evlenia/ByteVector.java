package evlenia;

import java.util.Arrays;

/** A growable byte array (ASM's ByteVector under the names CompiledPath uses). */
public class ByteVector {
    public byte[] data;
    public int size;

    public ByteVector(int initialCapacity) {
        this.data = new byte[initialCapacity];
    }

    /** Appends one byte. */
    public ByteVector addByte(int value) {
        ensureCapacity(1);
        data[size++] = (byte) value;
        return this;
    }

    /** Appends two bytes (ASM's put11). */
    public ByteVector add(int first, int second) {
        ensureCapacity(2);
        data[size++] = (byte) first;
        data[size++] = (byte) second;
        return this;
    }

    /** Appends length bytes of bytes from offset. */
    public ByteVector addBytes(byte[] bytes, int offset, int length) {
        ensureCapacity(length);
        System.arraycopy(bytes, offset, data, size, length);
        size += length;
        return this;
    }

    private void ensureCapacity(int extra) {
        if (size + extra > data.length) {
            data = Arrays.copyOf(data, Math.max(2 * data.length, size + extra));
        }
    }
}
