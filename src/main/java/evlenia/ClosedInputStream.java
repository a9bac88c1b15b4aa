package evlenia;

import java.io.InputStream;

/** A stream that is always at its end. */
public class ClosedInputStream extends InputStream {
    public static final ClosedInputStream INSTANCE = new ClosedInputStream();

    @Override
    public int read() {
        return -1;
    }
}
