/*
 * Wraps an input stream so that it closes itself as soon as a read reports end of stream. After
 * closing, the delegate is swapped for ClosedInputStream.INSTANCE.
 */
package evlenia;

import java.io.IOException;
import java.io.InputStream;

public class ClosingInputStream extends ProxyInputStream {
    public ClosingInputStream(InputStream inputStream) {
        super(inputStream);
    }


    @Override
    public void close() throws IOException {
        this.in.close();
        // Later calls then reach ClosedInputStream.INSTANCE instead of the released stream.
        this.in = ClosedInputStream.INSTANCE;
    }

    @Override
    public void finalize() throws Throwable {
        close();
        super.finalize();
    }

    @Override
    public void afterRead(int bytesRead) throws IOException {
        // afterRead receives the read's result, and -1 marks end of stream.
        if (bytesRead == -1)
            close();
    }
}
