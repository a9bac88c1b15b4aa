/*
 * Declares an output target taking UTF-8 text, character buffers, single bytes, whole arrays and
 * array ranges, plus flush and a SessionMetrics accessor.
 */
package evlenia;

import org.apache.http.util.CharArrayBuffer;

import java.io.IOException;

public interface Sink {
    void flush() throws IOException;

    void writeUtf8(String mRequest) throws IOException;

    void writeAll(CharArrayBuffer parseSource) throws IOException;

    SessionMetrics metrics();

    void write(int c) throws IOException;

    void write(byte[] response) throws IOException;

    void write(byte[] buf, int off, int len) throws IOException;
}
