package evlenia;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** An input stream that is always at its end. */
public final class EmptyStreams {
    public static final InputStream EMPTY = new ByteArrayInputStream(ByteArrays.EMPTY);

    private EmptyStreams() {}
}
