/*
 * Buffers socket reads for the HTTP client's session input and tracks whether the last buffer fill
 * reached end of stream. isDataAvailable waits for data by swapping the socket's read timeout for
 * a moment, and fillBuffer records the end-of-stream state that isEof reports.
 */
package evlenia;

import org.apache.http.impl.io.AbstractSessionInputBuffer;
import org.apache.http.io.EofSensor;
import org.apache.http.params.HttpParams;

import java.io.IOException;
import java.net.Socket;

@Deprecated
public class SocketReadBuffer extends AbstractSessionInputBuffer implements EofSensor {
    public final Socket socket;
    public boolean eof;

    public SocketReadBuffer(Socket socket, int bufferSize, HttpParams params) throws IOException {
        ArgChecks.notNull(socket, "Socket");
        this.socket = socket;
        this.eof = false;
        // A negative size means the socket's receive buffer size is used; either way the result is
        // raised to at least 1024. Example: -1 with a 512-byte receive buffer gives 1024.
        if (bufferSize < 0) {
            bufferSize = socket.getReceiveBufferSize();
        }

        if (bufferSize < 1024) {
            bufferSize = 1024;
        }

        super.init(socket.getInputStream(), bufferSize, params);
    }

    @Override
    public boolean isDataAvailable(int timeout) throws IOException {
        boolean available = this.hasBufferedData();
        if (!available) {
            // The old timeout is restored in finally, so the caller's setting survives even if the
            // fill throws, for example on a read timeout.
            int oldTimeout = this.socket.getSoTimeout();

            boolean result;
            try {
                this.socket.setSoTimeout(timeout);
                this.fillBuffer();
                result = this.hasBufferedData();
            } finally {
                this.socket.setSoTimeout(oldTimeout);
            }

            available = result;
        }

        return available;
    }

    @Override
    public int fillBuffer() throws IOException {
        int count = super.fillBuffer();
        boolean reachedEnd;
        if (count == -1) {
            reachedEnd = true;
        } else {
            reachedEnd = false;
        }

        // Set on every fill, so a later fill that returns data clears an earlier end-of-stream
        // state.
        this.eof = reachedEnd;
        return count;
    }

    @Override
    public boolean isEof() {
        return this.eof;
    }
}
