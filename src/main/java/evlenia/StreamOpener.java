package evlenia;

import java.io.IOException;
import java.io.InputStream;

/** Wraps a source stream when it is first read. */
public interface StreamOpener {
    InputStream wrap(InputStream source) throws IOException;
}
