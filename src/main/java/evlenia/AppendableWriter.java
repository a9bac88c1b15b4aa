/*
 * Lets an Appendable be used as a Writer: each write becomes one append, and flush and close reach
 * the target only when it also implements Flushable or Closeable.
 */
package evlenia;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

/** Guava's AppendableWriter (package-private there): a Writer that appends to an Appendable (CharStreams.asWriter). */
public final class AppendableWriter extends Writer {
    public final Appendable target;

    public AppendableWriter(Appendable target) {
        this.target = target;
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        // Copies the slice into a new String, so off and len must lie inside cbuf or the String
        // constructor throws.
        target.append(new String(cbuf, off, len));
    }

    @Override
    public void flush() throws IOException {
        if (target instanceof Flushable) {
            ((Flushable) target).flush();
        }
    }

    @Override
    public void close() throws IOException {
        if (target instanceof Closeable) {
            ((Closeable) target).close();
        }
    }
}
