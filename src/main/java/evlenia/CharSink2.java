package evlenia;

import java.io.IOException;
import java.io.Writer;

/** A destination of characters that opens a new Writer on each call (ByteSink2.asCharSink2). */
public abstract class CharSink2 {
    public abstract Writer openWriter() throws IOException;
}
