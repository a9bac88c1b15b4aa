/*
 * Wraps a Reader so that each read call reports its requested size before reading and its result
 * afterwards, and routes each delegated IOException through one overridable handler. The read
 * hooks run inside the same try block as the underlying call, so an IOException thrown by a hook
 * also reaches handleIoError. When the handler returns instead of throwing, the calling method
 * returns a neutral value: -1 for reads, false for ready and 0 for skip.
 */
package evlenia;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.CharBuffer;

/** A decorator reader which can communicate IO events to a listener.
 *
 * Subclasses override the hooks to observe reads and to handle IO errors.
 */
public abstract class CountingReader extends FilterReader {

    /**
     * Receives the requested count (len, or the buffer's length) before any characters are
     * consumed; throwing here stops the read.
     */
    public void onBeforeRead(int bytesRequestedToRead) throws IOException {};

    /**
     * Receives what the read returned: a character count, or -1 at end of stream.
     */
    public void onAfterRead(int bytesRead) throws IOException {};

    /**
     * Rethrowing by default keeps the wrapped reader's failure behaviour; an override that returns
     * normally makes the caller fall back to its neutral value.
     */
    public void handleIoError(IOException ioe) throws IOException {
        throw ioe;
    }

    public CountingReader(Reader in) {
        super(in);
    }

    @Override
    public void close() throws IOException
    {
        try
        {
            super.close();
        }
        catch (IOException ioe)
        {
            handleIoError(ioe);
        }
    }

    @Override
    public synchronized void mark(int readAheadLimit) throws IOException
    {
        try
        {
            super.mark(readAheadLimit);
        }
        catch (IOException ioe)
        {
            handleIoError(ioe);
        }
    }

    @Override
    public boolean markSupported()
    {
        return super.markSupported(); // just pass through
    }

    @Override
    public int read() throws IOException
    {
        try
        {
            onBeforeRead(1);
            int result = super.read();
            // A single-character read reports 1 rather than the character value, so the hook
            // always sees a count; -1 still marks end of stream.
            onAfterRead(result == -1 ? -1 : 1);

            return result;
        }
        catch (IOException ioe)
        {
            handleIoError(ioe);
            return -1; // we only reach this point if handleIoError suppresses the IOException
        }
    }

    @Override
    public int read(CharBuffer target) throws IOException
    {
        try
        {
            onBeforeRead(ReaderUtils.lengthOf(target));
            // Calls the wrapped reader directly rather than going through FilterReader; the size
            // given to onBeforeRead comes from ReaderUtils.lengthOf.
            int result = in.read(target);
            onAfterRead(result);

            return result;
        }
        catch (IOException ioe)
        {
            handleIoError(ioe);
            return -1; // we only reach this point if handleIoError suppresses the IOException
        }
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException
    {
        try
        {
            onBeforeRead(len);
            int result = super.read(cbuf, off, len);
            onAfterRead(result);

            return result;
        }
        catch (IOException ioe)
        {
            handleIoError(ioe);
            return -1; // we only reach this point if handleIoError suppresses the IOException
        }
    }

    @Override
    public int read(char[] cbuf) throws IOException
    {
        try
        {
            onBeforeRead(ReaderUtils.lengthOf(cbuf));
            int result = in.read(cbuf);
            onAfterRead(result);

            return result;
        }
        catch (IOException ioe)
        {
            handleIoError(ioe);
            return -1; // we only reach this point if handleIoError suppresses the IOException
        }
    }

    @Override
    public boolean ready() throws IOException
    {
        try
        {
            return super.ready();
        }
        catch (IOException ioe)
        {
            handleIoError(ioe);
            return false;
        }
    }

    @Override
    public synchronized void reset() throws IOException
    {
        try
        {
            super.reset();
        }
        catch (IOException ioe)
        {
            handleIoError(ioe);
        }
    }

    @Override
    public long skip(long n) throws IOException
    {
        try
        {
            // Skip, ready, mark and reset fire no read hooks, so characters skipped here never
            // reach onAfterRead.
            return super.skip(n);
        }
        catch (IOException ioe)
        {
            handleIoError(ioe);
            return 0L;
        }
    }
}
