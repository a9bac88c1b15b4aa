/*
 * Resource with explicit open and close steps, each of which may fail with IOException.
 */
package evlenia;

import java.io.IOException;

public interface Openable {
    void open() throws IOException;

    void close() throws IOException;
}
