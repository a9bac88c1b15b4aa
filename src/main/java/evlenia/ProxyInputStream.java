package evlenia;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Passes every call to the wrapped stream, with hooks before and after each read. */
public abstract class ProxyInputStream extends FilterInputStream {
    public ProxyInputStream(InputStream proxy) {
        super(proxy);
    }

    @Override
    public int read() throws IOException {
        try {
            beforeRead(1);
            int b = in.read();
            afterRead(b != -1 ? 1 : -1);
            return b;
        } catch (IOException e) {
            handleIOException(e);
            return -1;
        }
    }

    @Override
    public int read(byte[] bts) throws IOException {
        return read(bts, 0, bts == null ? 0 : bts.length);
    }

    @Override
    public int read(byte[] bts, int off, int len) throws IOException {
        try {
            beforeRead(len);
            int n = in.read(bts, off, len);
            afterRead(n);
            return n;
        } catch (IOException e) {
            handleIOException(e);
            return -1;
        }
    }

    @Override
    public long skip(long ln) throws IOException {
        try {
            return in.skip(ln);
        } catch (IOException e) {
            handleIOException(e);
            return 0;
        }
    }

    @Override
    public int available() throws IOException {
        try {
            return in.available();
        } catch (IOException e) {
            handleIOException(e);
            return 0;
        }
    }

    @Override
    public void close() throws IOException {
        try {
            in.close();
        } catch (IOException e) {
            handleIOException(e);
        }
    }

    /** Called before each read with the number of bytes asked for. */
    public void beforeRead(int n) throws IOException {
    }

    /** Called after each read with the number of bytes read, or -1 at the end. */
    public void afterRead(int n) throws IOException {
    }

    public void handleIOException(IOException e) throws IOException {
        throw e;
    }
}
