/*
 * Wraps an output stream so close() detaches it instead of closing it, leaving the wrapped stream
 * open.
 */
package evlenia;

import java.io.OutputStream;

import org.apache.commons.io.output.ClosedOutputStream;
import org.apache.commons.io.output.ProxyOutputStream;

public class NullSafeOutputStream extends ProxyOutputStream {
    @Deprecated
    public NullSafeOutputStream(OutputStream out) {
        super(out);
    }

    public static NullSafeOutputStream wrap(final OutputStream out) {
        return new NullSafeOutputStream(out);
    }

    @Override
    public void close() {
        // Swaps the delegate for commons-io's ClosedOutputStream, which rejects later writes,
        // rather than closing the original stream.
        out = ClosedOutputStream.INSTANCE;
    }

}
