package evlenia;

import java.io.IOException;
import java.io.Reader;

/**
 * A singleton empty reader which simulates an empty stream to the callers.
 */
public class EmptyReader extends Reader {

    /**
     * Singleton instance holder.
     */
    public static final EmptyReader INSTANCE = new EmptyReader();

    @Override
    public void close() throws IOException {

        // NOOP
    }

    @Override
    public int read(char[] cbuf, int off, int len) {
        return -1;
    }
}
