/*
 * Collects written bytes in a list of arrays that grows without copying earlier data, and gives
 * them back as one array, a string, a stream or a write to another stream. count is the total
 * written and bufferOffset is where currentBuffer starts in the whole sequence, so count minus
 * bufferOffset is the write position inside it. When an array fills, ensureCapacity moves to a
 * later array kept from before a reset or appends a larger one. reset rewinds to the first array,
 * unless toInputStream has handed the arrays out, in which case it starts again with a new array.
 */
package evlenia;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ChunkedByteStream extends OutputStream {
    public static final int DEFAULT_BUFFER_SIZE = 1024;
    public final List<byte[]> buffers = new ArrayList<>();
    /**
     * Index in the whole byte sequence where currentBuffer begins, equal to the summed lengths of
     * the arrays before it.
     */
    public int bufferOffset;
    public int count;
    public byte[] currentBuffer;
    /**
     * Position of currentBuffer in buffers; an index below the last one means the arrays after it
     * can be reused.
     */
    public int currentIndex;
    /**
     * Cleared by toInputStream so the next reset stops writing into arrays that the returned
     * stream may still read.
     */
    public boolean reusable = true;

    @FunctionalInterface
    public interface InputStreamFactory<T extends InputStream> {
        T create(byte[] buf, int offset, int length);
    }

    public abstract InputStream asInputStream();

    @Override
    public void close() throws IOException {
    }

    public abstract void clear();

    /**
     * Needs at least one array in buffers; when reusable, all arrays are kept and later writes
     * overwrite them from the start.
     */
    public void reset() {
        count = 0;
        bufferOffset = 0;
        currentIndex = 0;

        if (reusable) {
            currentBuffer = buffers.get(0);
            return;
        }

        // A null currentBuffer makes ensureCapacity allocate exactly size bytes at offset zero, so
        // the new first array matches the old one's length.
        currentBuffer = null;
        int size = buffers.get(0).length;
        buffers.clear();

        ensureCapacity(size);
        reusable = true;
    }

    public abstract void writeTo(OutputStream out) throws IOException;

    // Writes the filled part of every buffer to the given stream.
    public void writeBuffersTo(OutputStream out) throws IOException {
        // Counting down from count stops at the last filled byte; arrays past it may still hold
        // data from before a reset.
        int remaining = count;
        for (byte[] buf : buffers) {
            int cnt = Math.min(buf.length, remaining);
            out.write(buf, 0, cnt);
            remaining -= cnt;
            if (remaining == 0) {
                break;
            }
        }
    }

    public abstract int readFromStream(InputStream is) throws IOException;

    // Reads the stream until its end, growing the buffers as needed; returns the number of bytes read.
    public int fillFrom(InputStream is) throws IOException {
        // Each read asks for the free tail of the current array, and the loop stops only when the
        // stream reports its end with -1.
        int inBufferPos = count - bufferOffset;
        int read = is.read(currentBuffer, inBufferPos, currentBuffer.length - inBufferPos);
        int total = 0;
        while (read != -1) {
            total += read;
            inBufferPos += read;
            count += read;
            if (inBufferPos == currentBuffer.length) {
                // Passing the current length makes minCapacity minus bufferOffset no larger than
                // that length, so a new array is twice the current one.
                ensureCapacity(currentBuffer.length);
                inBufferPos = 0;
            }
            read = is.read(currentBuffer, inBufferPos, currentBuffer.length - inBufferPos);
        }
        return total;
    }

    @Override
    public abstract void write(int b);

    @Override
    public abstract void write(byte[] b, int off, int len);

    public void writeByte(int b) {
        int newCount = count + 1;
        int inBufferPos = count - bufferOffset;
        // Moves on only when the current array is exactly full: with 1024 bytes in a 1024-byte
        // array at offset 0, ensureCapacity(1025) appends max(2048, 1025) = 2048 bytes.
        if (inBufferPos == currentBuffer.length) {
            ensureCapacity(newCount);
            inBufferPos = 0;
        }
        currentBuffer[inBufferPos] = (byte) b;
        count = newCount;
    }

    public void writeBytes(byte[] b, int off, int len) {
        int newCount = count + len;
        int remaining = len;
        int inBufferPos = count - bufferOffset;
        while (remaining > 0) {
            int part = Math.min(remaining, currentBuffer.length - inBufferPos);
            // off + len - remaining is the next uncopied source byte: with len 10 and 4 free
            // bytes, the first copy takes 4 bytes from off and the next starts at off + 4.
            System.arraycopy(b, off + len - remaining, currentBuffer, inBufferPos, part);
            remaining -= part;
            if (remaining > 0) {
                // newCount - bufferOffset covers the current position plus all of len, so a newly
                // appended array holds at least the rest of the write.
                ensureCapacity(newCount);
                inBufferPos = 0;
            }
        }
        count = newCount;
    }

    // Moves to the next existing buffer, or appends a new one at least twice the size of the current one.
    public void ensureCapacity(int minCapacity) {
        // A reused array keeps its old size and minCapacity is ignored, so a long write may move
        // through several arrays.
        if (currentIndex < buffers.size() - 1) {
            bufferOffset += currentBuffer.length;
            currentBuffer = buffers.get(++currentIndex);
        } else {
            int newCapacity = currentBuffer == null ? minCapacity : minCapacity - bufferOffset;
            if (currentBuffer == null) {
                bufferOffset = 0;
            } else {
                newCapacity = Math.max(currentBuffer.length << 1, newCapacity);
                bufferOffset += currentBuffer.length;
            }
            currentIndex++;
            currentBuffer = ByteArrays.allocate(newCapacity);
            buffers.add(currentBuffer);
        }
    }

    public abstract int size();

    public abstract byte[] toByteArray();

    public byte[] copyToByteArray() {
        if (count == 0) {
            // An empty stream returns the shared ByteArrays.EMPTY rather than a new array.
            return ByteArrays.EMPTY;
        }

        byte[] copy = ByteArrays.allocate(count);
        int remaining = count;
        int pos = 0;
        for (byte[] buf : buffers) {
            int cnt = Math.min(buf.length, remaining);
            System.arraycopy(buf, 0, copy, pos, cnt);
            pos += cnt;
            remaining -= cnt;
            if (remaining == 0) {
                break;
            }
        }
        return copy;
    }

    @Deprecated
    @Override
    public String toString() {
        // Decodes with the platform default charset.
        return new String(toByteArray(), Charset.defaultCharset());
    }

    public String toStringWithName(String csn) throws UnsupportedEncodingException {
        return new String(toByteArray(), csn);
    }

    public String toStringWithCharset(Charset charset) {
        return new String(toByteArray(), charset);
    }

    public <T extends InputStream> InputStream toInputStream(InputStreamFactory<T> isFactory) {
        int remaining = count;

        if (remaining == 0) {
            return EmptyStreams.EMPTY;
        }

        // Each filled slice goes to the factory as the array itself with offset 0 and its filled
        // length, with no copy made here.
        List<InputStream> list = new ArrayList<>(buffers.size());
        for (byte[] buf : buffers) {
            int cnt = Math.min(buf.length, remaining);
            list.add(isFactory.create(buf, 0, cnt));
            remaining -= cnt;
            if (remaining == 0) {
                break;
            }
        }
        reusable = false;
        return new SequenceInputStream(Collections.enumeration(list));
    }
}
