/*
 * Wraps an InputStream and reads ahead on an executor thread, so the next chunk fills while the
 * caller drains the current one. Two equal-size ByteBuffers take turns. The caller consumes
 * currentBuffer, while fillBuffer writes into readAheadBuffer's backing array; once the current
 * side is empty, read waits for the fill, swaps the two and queues the next fill. A single
 * ReentrantLock guards the flags and swaps, and stateChanged wakes readers when a fill ends. close
 * marks the stream closed and, with an owned executor, shuts it down. The underlying stream is
 * then closed either by close or, if a fill was running, by finishRead on the executor thread.
 */
package evlenia;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class ReadAheadInputStream extends InputStream {

    /**
     * Guards both buffer references and all state flags below; it is reentrant, so helpers that
     * lock again while the caller holds it do not deadlock.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Raised by waitForPendingRead so a running fill stops after its current underlying read
     * instead of filling the whole buffer.
     */
    public final AtomicBoolean abortRequested = new AtomicBoolean(false);
    public final Condition stateChanged = lock.newCondition();
    public final ExecutorService readAheadExecutor;
    /**
     * True only through the two-argument constructor, which creates its own executor; close shuts
     * the executor down only in that case.
     */
    public final boolean ownsExecutor;
    public final InputStream inputStream;
    public ByteBuffer currentBuffer;
    public ByteBuffer readAheadBuffer;
    public boolean endOfStream;
    public boolean readRunning;
    /**
     * Set when a fill is queued and cleared when that fill finishes or is dropped because the
     * stream closed; readers wait while it is true.
     */
    public boolean readPending;
    /**
     * closePending is true when close found no fill running; when close arrived mid-fill it stays
     * false, which is how finishRead knows to close the underlying stream.
     */
    public boolean closed;
    public boolean closePending;
    public boolean failed;
    public Throwable readError;

    public ReadAheadInputStream(final InputStream inputStream, final int bufferSizeInBytes) {
        this(inputStream, bufferSizeInBytes, newReadAheadExecutor(), true);
    }

    public ReadAheadInputStream(final InputStream inputStream, final int bufferSizeInBytes, final ExecutorService executorService) {
        this(inputStream, bufferSizeInBytes, executorService, false);
    }

    /**
     * Rejects sizes of zero or less; both buffers get the same capacity.
     */
    public ReadAheadInputStream(final InputStream inputStream, final int bufferSizeInBytes, final ExecutorService executorService, final boolean ownsExecutorService) {
        if (bufferSizeInBytes <= 0) {
            throw new IllegalArgumentException("bufferSizeInBytes should be greater than 0, but the value is " + bufferSizeInBytes);
        }
        this.readAheadExecutor = Objects.requireNonNull(executorService, "executorService");
        this.inputStream = Objects.requireNonNull(inputStream, "inputStream");
        this.ownsExecutor = ownsExecutorService;
        currentBuffer = ByteBuffer.allocate(bufferSizeInBytes);
        // Flipping a fresh buffer sets its limit to 0, so both start empty and the first read
        // triggers a fill.
        readAheadBuffer = ByteBuffer.allocate(bufferSizeInBytes);
        ((Buffer) currentBuffer).flip();
        ((Buffer) readAheadBuffer).flip();
    }

    public static byte[] newScratchBuffer() {
        return new byte[1];
    }

    public static ExecutorService newReadAheadExecutor() {
        // A single worker keeps fills strictly sequential, and its daemon thread does not keep the
        // JVM alive.
        return Executors.newSingleThreadExecutor(ReadAheadInputStream::newReadAheadThread);
    }

    public static Thread newReadAheadThread(final Runnable runnable) {
        final Thread t = new Thread(runnable, "commons-io-read-ahead");
        t.setDaemon(true);
        return t;
    }

    @Override
    public int available() throws IOException {
        lock.lock();
        try {
            // Adds in long so two large remaining counts cannot overflow int, then clamps to
            // Integer.MAX_VALUE.
            return (int) Math.min(Integer.MAX_VALUE, currentBuffer.remaining() + (long) readAheadBuffer.remaining());
        } finally {
            lock.unlock();
        }
    }

    /**
     * Rethrows a stored IOException as is; any other stored Throwable is wrapped in a new
     * IOException.
     */
    public final void checkError() throws IOException {
        if (failed) {
            if (readError instanceof IOException) {
                throw (IOException) readError;
            }
            throw new IOException(readError);
        }
    }

    @Override
    public void close() throws IOException {
        // The underlying stream is closed here only if no read is running.
        boolean closeUnderlying = true;
        lock.lock();
        try {
            // A second close returns at once.
            if (closed) {
                return;
            }
            closed = true;
            if (!readRunning) {
                closePending = true;
            } else {
                closeUnderlying = false;
            }
        } finally {
            lock.unlock();
        }
        if (ownsExecutor) {
            try {
                // shutdownNow interrupts a running fill, and awaitTermination with Long.MAX_VALUE
                // seconds waits, in effect, without a limit.
                readAheadExecutor.shutdownNow();
                readAheadExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
            } catch (final InterruptedException e) {
                // Interruption while waiting becomes an InterruptedIOException with the cause
                // attached; the finally block still closes the underlying stream when it should.
                final InterruptedIOException exception = new InterruptedIOException(e.getMessage());
                exception.initCause(e);
                throw exception;
            } finally {
                if (closeUnderlying) {
                    inputStream.close();
                }
            }
        }
    }

    /**
     * Runs on the executor thread and writes from index 0 of the array captured by
     * triggerReadAhead.
     */
    private void fillBuffer(final byte[] readAheadBufferArray) {
        lock.lock();
        try {
            // A fill queued before close clears readPending and returns without touching the
            // stream.
            if (closed) {
                readPending = false;
                return;
            }
            readRunning = true;
        } finally {
            lock.unlock();
        }
        int read = 0;
        int offset = 0;
        int remaining = readAheadBufferArray.length;
        Throwable error = null;
        try {
            // Loops until the array is full, the underlying read returns 0 or -1, or a reader asks
            // to abort; e.g. for an 8192-byte array, reads of 3000 and then 5192 end the loop
            // full.
            do {
                read = inputStream.read(readAheadBufferArray, offset, remaining);
                if (read <= 0) {
                    break;
                }
                offset += read;
                remaining -= read;
            } while (remaining > 0 && !abortRequested.get());
        } catch (final Throwable t) {
            error = t;
            if (t instanceof Error) {
                throw (Error) t;
            }
        } finally {
            lock.lock();
            try {
                ((Buffer) readAheadBuffer).limit(offset);
                if (error == null) {
                    // Only -1 marks end of stream; a read of 0 just ends this fill.
                    if (read < 0) {
                        endOfStream = true;
                    }
                } else if (read >= 0 && !(error instanceof EOFException)) {
                    failed = true;
                    readError = error;
                } else {
                    endOfStream = true;
                }
                // Clears the pending flag and wakes every waiter in one locked step, so waiters
                // see the new limit and flags together.
                readPending = false;
                signalStateChange();
            } finally {
                lock.unlock();
            }
            // Called outside the lock because it may close the underlying stream.
            finishRead();
        }
    }

    /**
     * Closes the underlying stream only when close ran during this fill (closed set, closePending
     * false); exceptions from that close are ignored.
     */
    public final void finishRead() {
        boolean shouldClose = false;
        lock.lock();
        try {
            readRunning = false;
            if (closed && !closePending) {
                shouldClose = true;
            }
        } finally {
            lock.unlock();
        }
        if (shouldClose) {
            try {
                inputStream.close();
            } catch (final IOException e) {
                // ignored
            }
        }
    }

    public final boolean isEndOfStream() {
        // End is reported only once both buffers are drained and the producer has seen end of
        // stream, so buffered bytes are still delivered first.
        return !currentBuffer.hasRemaining() && !readAheadBuffer.hasRemaining() && endOfStream;
    }

    @Override
    public int read() throws IOException {
        // Fast path without the lock; otherwise it reuses the thread's one-byte scratch array via
        // the array read.
        if (currentBuffer.hasRemaining()) {
            // Masking maps the byte to 0–255, keeping -1 free to signal end of stream.
            return currentBuffer.get() & 0xFF;
        }
        final byte[] scratch = SCRATCH_BUFFER.get();
        if (read(scratch, 0, 1) == -1) {
            return -1;
        }
        return scratch[0] & 0xFF;
    }

    @Override
    public int read(final byte[] buffer, final int off, final int len) throws IOException {
        if (off < 0 || len < 0 || len > buffer.length - off) {
            throw new IndexOutOfBoundsException();
        }
        if (len == 0) {
            return 0;
        }
        // Locking, waiting and swapping happen only once currentBuffer is empty.
        if (currentBuffer.hasRemaining()) {} else {
            lock.lock();
            try {
                // Waits for any fill in flight, which may already have filled readAheadBuffer.
                waitForPendingRead();
                // If nothing is buffered, a new fill is started and awaited before end of stream
                // is checked.
                if (!readAheadBuffer.hasRemaining()) {
                    triggerReadAhead();
                    waitForPendingRead();
                    if (isEndOfStream()) {
                        return -1;
                    }
                }
                // Swaps the filled buffer in, then at once queues a fill into the drained one so
                // reading and fetching overlap.
                swapBuffers();
                triggerReadAhead();
            } finally {
                lock.unlock();
            }
        }
        // Returns at most what currentBuffer holds, so a call never spans both buffers and may
        // return fewer than len bytes.
        final int read = Math.min(len, currentBuffer.remaining());
        currentBuffer.get(buffer, off, read);
        return read;
    }

    @Override
    public long skip(final long n) throws IOException {
        if (n <= 0) {
            return 0;
        }
        // Within the current buffer, skipping only moves its position; e.g. 100 remaining and n =
        // 40 moves it 40 ahead without locking.
        if (n <= currentBuffer.remaining()) {
            ((Buffer) currentBuffer).position((int) n + currentBuffer.position());
            return n;
        }
        lock.lock();
        try {
            return skipAcrossBuffers(n);
        } finally {
            lock.unlock();
        }
    }

    public final long skipAcrossBuffers(final long n) throws IOException {
        // Waits for any fill so readAheadBuffer's limit is final before it is measured.
        waitForPendingRead();
        if (isEndOfStream()) {
            return 0;
        }
        if (available() >= n) {
            // e.g. 10 left in current, 100 in readAhead and n = 50 gives rem = 40; current is
            // emptied, readAhead advances 40 and is swapped in with 60 left.
            final int rem = (int) n - currentBuffer.remaining();
            ((Buffer) currentBuffer).position(0);
            ((Buffer) currentBuffer).flip();
            ((Buffer) readAheadBuffer).position(rem + readAheadBuffer.position());
            swapBuffers();
            triggerReadAhead();
            return n;
        }
        // Otherwise both buffers are emptied and the rest is skipped on the underlying stream;
        // e.g. 30 buffered and n = 100 asks it to skip 70, and the total may fall short of n if it
        // skips fewer.
        final long skippedBytes = available();
        ((Buffer) currentBuffer).position(0);
        ((Buffer) currentBuffer).flip();
        ((Buffer) readAheadBuffer).position(0);
        ((Buffer) readAheadBuffer).flip();
        final long toSkip = n - skippedBytes;
        final long skippedFromInputStream = inputStream.skip(toSkip);
        triggerReadAhead();
        return skippedBytes + skippedFromInputStream;
    }

    /**
     * Takes the lock again because Condition.signalAll requires holding it; the lock is reentrant,
     * so callers already holding it are fine.
     */
    public final void signalStateChange() {
        lock.lock();
        try {
            stateChanged.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Swaps references only; callers hold the lock and have waited for any pending fill, since a
     * fill writes into readAheadBuffer's array.
     */
    public final void swapBuffers() {
        final ByteBuffer temp = currentBuffer;
        currentBuffer = readAheadBuffer;
        readAheadBuffer = temp;
    }

    /**
     * 触发 {@link #fillBuffer(byte[])} 方法来填充 {@link #readAheadBuffer}
     *
     * @throws IOException if an I/O error occurs
     */
    public final void triggerReadAhead() throws IOException {
        final byte[] readAheadBufferArray;
        lock.lock();
        try {
            // The array is captured under the lock, so the fill writes into whichever buffer is
            // the read-ahead side at this moment.
            readAheadBufferArray = readAheadBuffer.array();
            // Does nothing after end of stream or while a fill is already queued, so at most one
            // fill is outstanding.
            if (endOfStream || readPending) {
                return;
            }
            // A stored failure is thrown here instead of queuing another fill.
            checkError();
            ((Buffer) readAheadBuffer).position(0);
            ((Buffer) readAheadBuffer).flip();
            // Set before the lock is released, so any reader arriving before the task runs still
            // waits for it.
            readPending = true;
        } finally {
            lock.unlock();
        }
        // Submitted outside the lock so the executor call never blocks other lock users.
        readAheadExecutor.execute(() -> {
            this.fillBuffer(readAheadBufferArray);
        });
    }

    /**
     * Raises abortRequested so a running fill returns partial data sooner, waits until readPending
     * clears, lowers the flag again and then throws any stored failure.
     */
    public final void waitForPendingRead() throws IOException {
        lock.lock();
        try {
            abortRequested.set(true);
            while (readPending) {
                stateChanged.await();
            }
        } catch (final InterruptedException e) {
            // Interruption while waiting is converted to InterruptedIOException with the cause
            // attached.
            final InterruptedIOException exception = new InterruptedIOException(e.getMessage());
            exception.initCause(e);
            throw exception;
        } finally {
            abortRequested.set(false);
            lock.unlock();
        }
        checkError();
    }

    /**
     * A static per-thread one-byte buffer, so read() does not allocate per call and threads never
     * share it.
     */
    public static final ThreadLocal<byte[]> SCRATCH_BUFFER = ThreadLocal.withInitial(ReadAheadInputStream::newScratchBuffer);
}
