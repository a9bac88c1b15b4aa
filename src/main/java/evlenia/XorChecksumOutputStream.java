package evlenia;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.zip.CRC32;

public class XorChecksumOutputStream extends OutputStream {

    public static final int MAX_BUFFER_SIZE = Integer.MAX_VALUE - 8;
    public static final int HEADER_SIZE = 9;

    /** The buffer where data is stored. */
    public byte buf[];

    /** The number of valid bytes in the buffer. */
    public int count;

    public final CRC32 checksum;

    public byte key;


    public XorChecksumOutputStream(int size, byte key) {
        if (size < 0) {
            throw new IllegalArgumentException(DecoderHolder.decode(new byte[]{}, new byte[]{}) + size);
        }
        this.buf = new byte[size];
        this.key = key;
        count = HEADER_SIZE;
        checksum = new CRC32();
    }

    /**
     * Increases the capacity to ensure that it can hold at least the
     * number of elements specified by the minimum capacity argument.
     *
     * @param minCapacity the desired minimum capacity
     */
    public final void grow(int minCapacity) {
        // overflow-conscious code
        int oldCapacity = buf.length;
        int newCapacity = oldCapacity << 1;
        if (newCapacity - minCapacity < 0)
            newCapacity = minCapacity;
        if (newCapacity - MAX_BUFFER_SIZE > 0)
            newCapacity = hugeCapacity(minCapacity);
        buf = Arrays.copyOf(buf, newCapacity);
    }

    public final void ensureCapacity(int minCapacity) {
        // overflow-conscious code
        if (minCapacity - buf.length > 0)
            grow(minCapacity);
    }

    /**
     * Writes the specified byte to this byte array output stream.
     * Encrypts the written byte, updates checksum and increase the byte counter.
     *
     * @param   b   the byte to be written.
     */
    @Override
    public void write(int b) {
        ensureCapacity(count + 1);
        b = b ^ key;
        buf[count] = (byte) b;
        count += 1;
        checksum.update(b);
    }

    /**
     * Writes len bytes from the specified byte array
     * starting at offset off to this byte array output stream.
     * Encrypts the written bytes, updates checksum and increase the byte counter.
     *
     * @param   b     the data.
     * @param   off   the start offset in the data.
     * @param   len   the number of bytes to write.
     */

    @Override
    public void write(byte b[], int off, int len) {
        if ((off < 0) || (off > b.length) || (len < 0) ||
                ((off + len) - b.length > 0)) {
            throw new IndexOutOfBoundsException();
        }
        ensureCapacity(count + len);
        b = b.clone(); // encrypt a copy: the caller's array stays as it was
        for (int i = off; i < off + len; i++) {
            b[i] = (byte)( b[i] ^ key);
        }
        checksum.update(b,off,len);
        System.arraycopy(b, off, buf, count, len);
        count += len;
    }


    public static int hugeCapacity(int minCapacity) {
        // overflow-conscious code
        if (minCapacity < 0) // overflow
        {
            throw new OutOfMemoryError();
        }
        return (minCapacity > MAX_BUFFER_SIZE) ?
                Integer.MAX_VALUE :
                MAX_BUFFER_SIZE;
    }

    /**
     * Resets the <code>count</code> field of this byte array output
     * stream to the header size, so that all accumulated payload in the
     * output stream is discarded. The output stream can be used again,
     * reusing the already allocated buffer space.
     *
     */
    public void reset() {
        count = HEADER_SIZE;
    }

    /** Close the stream. */
    @Override
    public void close() throws IOException {
    }

    public int getCount(){
        return count;
    }

    public byte[] getBuffer(){

        return buf;
    }

    public long getChecksum(){
        return checksum.getValue();
    }

    public int getPayloadLength(){
        return count - HEADER_SIZE;
    }

    /**
     * Converts the buffer's contents into a string by decoding the bytes using
     * the name of a supported charset.
     */
    public String toString(String charsetName)
            throws UnsupportedEncodingException {
        return new String(buf, 0, count, charsetName);
    }


    /**
     * Converts the buffer's contents into a string, translating bytes into
     * characters according to the platform's default character encoding.
     */
    @Override
    public String toString(){
        return new String( buf, 0, count);
    }

    /**
     * @deprecated This method does not properly convert bytes into characters.
     * The preferred way to do this is via the
     * <code>toString(String charsetName)</code> method, which takes an encoding-name
     * argument, or the <code>toString()</code> method, which uses the
     * platform's default character encoding.
     *
     * @param   hibyte   the high byte of each resulting Unicode character.
     */
    @Deprecated
    public synchronized String toStringHibyte(int hibyte){
        return new String( buf, hibyte, 0, count);
    }

}
