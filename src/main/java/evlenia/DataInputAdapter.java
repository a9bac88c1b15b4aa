/*
 * Adapts an InputStream to DataInput by wrapping it in the proxy stream and passing multi-byte
 * numeric reads to NumberReader on the wrapped stream. Boolean, byte and char reads are built on
 * top of those. readFully repeatedly calls this object's own read until the requested count has
 * arrived. readLine and readUTF are not supported and throw what Errors.unsupported returns.
 */
package evlenia;

import java.io.DataInput;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class DataInputAdapter extends ProxyInputStream implements DataInput {

    /**
     * @see DataInput#readBoolean()
     */
    @Override
    public boolean readBoolean() throws IOException, EOFException {
        // Any nonzero byte counts as true, so 0x02 reads as true, just as 0x01 does.
        return 0 != readByte();
    }

    /**
     * @see DataInput#readByte()
     */
    @Override
    public byte readByte() throws IOException, EOFException {
        // The narrowing cast keeps the low 8 bits, so an unsigned value of 200 becomes -56.
        return (byte)readUnsignedByte();
    }

    /**
     * @see DataInput#readChar()
     */
    @Override
    public char readChar() throws IOException, EOFException {
        return (char)readShort();
    }

    /**
     * @see DataInput#readDouble()
     */
    @Override
    public double readDouble() throws IOException, EOFException {
        return NumberReader.readDouble(in);
    }

    /**
     * @see DataInput#readFloat()
     */
    @Override
    public float readFloat() throws IOException, EOFException {
        return NumberReader.readFloat(in);
    }

    /**
     * @see DataInput#readFully(byte[])
     */
    @Override
    public void readFully(byte[] data) throws IOException, EOFException {
        readFully(data, 0, data.length);
    }

    @Override
    public void readFully(byte[] data, int offset, int length)
                throws IOException, EOFException {

        // bytesToRead counts down, and each write starts after the bytes already read. For
        // example, with offset 4 and length 10, a first read of 3 bytes means the next write
        // starts at index 7 and asks for 7 bytes. A length of zero or less reads nothing.
        for (int bytesToRead = length; bytesToRead > 0; ) {
            int bytesRead = read(data, offset + length - bytesToRead, bytesToRead);
            // If the stream ends before the range is filled, EOFException is thrown, and any bytes
            // already copied stay in data.
            if (-1 == bytesRead) throw new EOFException();
            bytesToRead -= bytesRead;
        }
    }

    /**
     * Constructs an instance that reads from the provided input stream.
     */
    public DataInputAdapter(InputStream in) {
        super(in);
    }


    /**
     * @see DataInput#readInt()
     */
    @Override
    public int readInt() throws IOException, EOFException {
        return NumberReader.readInt(in);
    }

    /**
     * @see DataInput#readLine()
     */
    @Override
    public String readLine() throws IOException, EOFException {
        throw Errors.unsupported("readLine");
    }

    /**
     * @see DataInput#readLong()
     */
    @Override
    public long readLong() throws IOException, EOFException {
        return NumberReader.readLong(in);
    }

    /**
     * @see DataInput#readShort()
     */
    @Override
    public short readShort() throws IOException, EOFException {
        return NumberReader.readShort(in);
    }

    /**
     * @see DataInput#readUTF()
     */
    @Override
    public String readUTF() throws IOException, EOFException {
        throw Errors.unsupported("readUTF");
    }

    /**
     * @see DataInput#readUnsignedByte()
     */
    @Override
    public int readUnsignedByte() throws IOException, EOFException {
        return NumberReader.read(in);
    }

    /**
     * @see DataInput#readUnsignedShort()
     */
    @Override
    public int readUnsignedShort() throws IOException, EOFException {
        return NumberReader.readUnsignedShort(in);
    }

    /**
     * @see DataInput#skipBytes(int)
     */
    @Override
    public int skipBytes(int count) throws IOException, EOFException {
        // This returns whatever the wrapped stream reports it skipped, which can be fewer than
        // count, because there is no retry loop. The long result is cast to int.
        return (int)in.skip(count);
    }
}
