package evlenia;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * A filter writer which chunks large write requests.
 */
public class ChunkedWriter extends FilterWriter {

    public static final int DEFAULT_CHUNK_SIZE = 4 * 1024;

    public final int chunkSize;

    /**
     * @param out       output writer to wrap
     * @param chunkSize size of max write
     */
    public ChunkedWriter(Writer out, int chunkSize) {
        super(out);
        if (chunkSize <= 0) {
            throw new IllegalArgumentException();
        }
        this.chunkSize = chunkSize;
    }

    /**
     * @param out output writer to wrap
     */
    public ChunkedWriter(Writer out) {
        this(out, DEFAULT_CHUNK_SIZE);
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        while (len > 0) {
            int thisChunk = Math.min(len, chunkSize);
            out.write(cbuf, off, thisChunk);
            len -= thisChunk;
            off += thisChunk;
        }
    }
}
