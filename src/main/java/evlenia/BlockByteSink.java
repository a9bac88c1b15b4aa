/*
 * Buffers writes in a little-endian ByteBuffer and hands them to the subclass in fixed-size blocks
 * through writeBlock; finish zero-pads the last partial block and then returns result(). The
 * buffer is allocated 7 bytes beyond its capacity, so a primitive write of up to 8 bytes still
 * fits before flushIfFull drains it. Large writes top up the buffer, flush it, then pass whole
 * blocks straight from the source.
 */
package evlenia;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@ApiMarker3
@Experimental
public abstract class BlockByteSink extends ByteSink {
    public final ByteBuffer buffer;
    public final int blockSize;
    public final int capacity;

    public BlockByteSink(int blockSize) {

        this(blockSize, blockSize);
    }

    public BlockByteSink(int blockSize, int bufferSize) {
        // The buffer size must be a multiple of the block size, for example 256 for 64-byte
        // blocks, so a full buffer drains into whole blocks.
        Checks.checkArgument(bufferSize % blockSize == 0);
        this.buffer = (ByteBuffer.allocate(bufferSize + 7).order(ByteOrder.LITTLE_ENDIAN));
        this.capacity = bufferSize;
        this.blockSize = blockSize;
    }

    /**
     * Each call must advance source, because the loops that call it stop only when fewer than
     * blockSize bytes remain.
     */
    public abstract void writeBlock(ByteBuffer source);

    public abstract ByteSinkResult result();

    public final ByteWriter writeBuffer(ByteBuffer source) {
        if (source.remaining() <= buffer.remaining()) {
            buffer.put(source);
            flushIfFull();
        } else {
            // Tops the buffer up to exactly capacity, not into its 7 spare bytes; for example,
            // position 40 of capacity 64 copies 24 bytes, so the flush empties it.
            int offset = capacity - this.buffer.position();

            for (int i = 0; i < offset; i++) {
                this.buffer.put(source.get());
            }
            flushBuffer();

            while (source.remaining() >= blockSize) {
                writeBlock(source);
            }

            // Fewer than blockSize bytes are left here, and they fit in the now empty buffer.
            buffer.put(source);
        }
        return this;
    }


    public final void flushIfFull() {
        // The buffer holds capacity plus 7 bytes, so fewer than 8 remaining means the position has
        // reached capacity; with capacity 64, the buffer is 71 bytes and flushes at position 64.
        if (buffer.remaining() < 8) {
            flushBuffer();
        }
    }


    /**
     * Zero-fills from the current limit up to blockSize with 8-byte writes, which can run up to 7
     * bytes past blockSize and so need the raised limit. It then trims to blockSize and writes one
     * block.
     */
    public void padBlock(ByteBuffer block) {
        ByteBuffers.setPosition(block, block.limit());
        ByteBuffers.setLimit(block, blockSize + 7);
        while (block.position() < blockSize) {
            block.putLong(0);
        }
        ByteBuffers.setLimit(block, blockSize);
        ByteBuffers.flip(block);
        writeBlock(block);
    }


    @Override
    public final ByteWriter putByte(byte b) {
        buffer.put(b);
        flushIfFull();
        return this;
    }

    @Override
    public final ByteWriter putBuffer(ByteBuffer source) {
        ByteOrder byteOrder = source.order();
        try {
            // Reads are forced to little-endian while copying, and the finally block restores the
            // caller's byte order even if the write fails.
            source.order(ByteOrder.LITTLE_ENDIAN);
            return writeBuffer(source);
        } finally {
            source.order(byteOrder);
        }
    }

    @Override
    public final ByteWriter putBytes(byte[] a, int i, int j) {
        ByteBuffer source = ByteBuffer.wrap(a,i,j);
        source.order(ByteOrder.LITTLE_ENDIAN);
        return writeBuffer(source);
    }

    @Override
    public final ByteWriter putChar(char c) {
        buffer.putChar(c);
        flushIfFull();
        return this;
    }

    @Override
    public final ByteWriter putInt(int i) {
        buffer.putInt(i);
        flushIfFull();
        return this;
    }

    @Override
    public final ByteWriter putLong(long l) {
        buffer.putLong(l);
        flushIfFull();
        return this;
    }

    @Override
    public final ByteWriter putShort(short s) {
        buffer.putShort(s);
        flushIfFull();
        return this;
    }

    public final void flushBuffer() {
        ByteBuffers.flip(buffer);
        while (buffer.remaining() >= blockSize) {
            writeBlock(buffer);
        }
        // compact moves any tail shorter than a block to the front and leaves the buffer ready for
        // writing.
        buffer.compact();
    }

    @Override
    public final ByteSinkResult finish() {
        flushBuffer();
        // After the flush fewer than blockSize bytes remain, and flip exposes them for padding.
        ByteBuffers.flip(buffer);
        if (buffer.remaining() > 0) {
            padBlock(buffer);
            // Leaves the buffer with nothing remaining once the padded final block has been
            // written.
            ByteBuffers.setPosition(buffer, buffer.limit());
        }
        return result();
    }

}
