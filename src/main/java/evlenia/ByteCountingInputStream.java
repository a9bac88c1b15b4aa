/*
 * Wraps another stream and keeps a running total of bytes that pass through it, adding the size of
 * each successful read or skip; mark saves that total and reset restores it.
 */
package evlenia;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

@JvmSpecific
@NonPortable
@StableApi
public final class ByteCountingInputStream extends FilterInputStream {
    public long count;
    /**
     * -1 means no mark has been taken yet, and reset refuses to run in that state.
     */
    public long markedCount = -1;

    public ByteCountingInputStream(InputStream in) {
        super(Checks.checkNotNull(in));
    }

    public long getCount() {
        return count;
    }

    @Override
    public synchronized void mark(int i) {
        in.mark(i);
        markedCount = count;
    }

    @Override
    public int read() throws IOException {
        int result = in.read();
        if (result != -1) {
            count++;
        }
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        if (!in.markSupported()) {
            throw new IOException("Mark not supported");
        }
        if (markedCount == -1) {
            throw new IOException("Mark not set");
        }

        in.reset();
        // Rewinding the count keeps it in step with the stream: mark at 10, read 20 bytes to reach
        // 30, and reset brings the count back to 10.
        count = markedCount;
    }

    @Override
    public long skip(long numberToSkip) throws IOException {
        long l = in.skip(numberToSkip);
        count += l;
        return l;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int result = in.read(b, off, len);
        if (result != -1) {
            count += result;
        }
        return result;
    }
}
