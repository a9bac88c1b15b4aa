/*
 * An input stream that fails every operation it overrides by throwing one stored IOException, the
 * same instance each time. InputStream's inherited multi-byte read funnels into read(), so it also
 * throws whenever asked for at least one byte.
 */
package evlenia;

import java.io.IOException;
import java.io.InputStream;

public class FailingInputStream extends InputStream {
    public final IOException exception;

    public FailingInputStream(IOException exception) {
        this.exception = exception;
    }

    public FailingInputStream() {
        this(new IOException("Broken input stream"));
    }

    @Override
    public int available() throws IOException {
        throw exception;
    }

    @Override
    public void close() throws IOException {
        throw exception;
    }

    @Override
    public int read() throws IOException {
        throw exception;
    }

    @Override
    public synchronized void reset() throws IOException {
        throw exception;
    }

    @Override
    public long skip(long n) throws IOException {
        throw exception;
    }
}
