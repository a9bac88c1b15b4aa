/*
 * A Writer that fails every close, flush and write, since Writer's other write methods route
 * through the array form overridden here.
 */
package evlenia;

import java.io.IOException;
import java.io.Writer;

public class BrokenWriter extends Writer {
    /**
     * The one instance thrown by every call.
     */
    public final IOException exception;

    public BrokenWriter(IOException e) {
        this.exception = e;
    }

    public BrokenWriter() {
        this(new IOException("Broken writer"));
    }

    @Override
    public void close() throws IOException {
        throw this.exception;
    }

    @Override
    public void flush() throws IOException {
        throw this.exception;
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        throw this.exception;
    }
}
