/*
 * Wraps an input stream and copies every byte that read returns into a second output stream, so
 * reading also records the data.
 */
package evlenia;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TeeInputStream extends ProxyInputStream {
    /**
     * When true, close also closes tee; the two-argument constructor leaves it false.
     */
    public final boolean closeTee;
    public final OutputStream tee;

    public TeeInputStream(InputStream in, OutputStream tee) {
        this(in, tee, false);
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            if (this.closeTee) {
                this.tee.close();
            }
        }
    }

    @Override
    public int read() throws IOException {
        int ch = super.read();
        // The end-of-stream marker -1 is not forwarded to tee.
        if (ch != -1) {
            this.tee.write(ch);
        }
        return ch;
    }

    public TeeInputStream(InputStream in, OutputStream tee, boolean closeTee) {
        super(in);
        this.tee = tee;
        this.closeTee = closeTee;
    }

    @Override
    public int read(byte[] bts, int st, int end) throws IOException {
        // Only the n bytes actually filled, beginning at st, are written to tee.
        int n = super.read(bts, st, end);
        if (n != -1) {
            this.tee.write(bts, st, n);
        }
        return n;
    }

    @Override
    public int read(byte[] b) throws IOException {
        int n = super.read(b);
        if (n != -1) {
            this.tee.write(b, 0, n);
        }
        return n;
    }
}
