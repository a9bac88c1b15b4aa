/*
 * Reads little-endian integers and floats from a stream one byte at a time. Every multi-byte value
 * is built from read(), which turns the end of the stream into an EOFException.
 */
package evlenia;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Reads little-endian ("swapped") numbers from a stream. */
public final class NumberReader {
    private NumberReader() {}

    static int read(InputStream input) throws IOException {
        int value = input.read();
        if (value == -1) {
            throw new EOFException("Unexpected EOF reached");
        }
        return value;
    }

    public static short readShort(InputStream input) throws IOException {
        // Low byte comes first: 0x34 then 0x12 gives 0x1234, and the short cast makes 0xFF, 0xFF
        // read as -1.
        return (short) ((read(input) & 0xff) + ((read(input) & 0xff) << 8));
    }

    public static int readUnsignedShort(InputStream input) throws IOException {
        return (read(input) & 0xff) + ((read(input) & 0xff) << 8);
    }

    public static int readInt(InputStream input) throws IOException {
        int value1 = read(input);
        int value2 = read(input);
        int value3 = read(input);
        int value4 = read(input);
        return ((value1 & 0xff) << 0) + ((value2 & 0xff) << 8) + ((value3 & 0xff) << 16) + ((value4 & 0xff) << 24);
    }

    public static long readLong(InputStream input) throws IOException {
        // Masking to unsigned stops a negative low int from sign-extending over the high half
        // before the add.
        long low = readInt(input) & 0xffffffffL;
        long high = readInt(input) & 0xffffffffL;
        return (high << 32) + low;
    }

    /**
     * Reuses the int's raw bits, so the same byte order applies to the float.
     */
    public static float readFloat(InputStream input) throws IOException {
        return Float.intBitsToFloat(readInt(input));
    }

    public static double readDouble(InputStream input) throws IOException {
        return Double.longBitsToDouble(readLong(input));
    }
}
