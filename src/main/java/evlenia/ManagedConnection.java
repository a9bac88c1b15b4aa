/*
 * Closeable connection contract with connected and open checks, an adjustable buffer size, a
 * separate shutdown step and metrics.
 */
package evlenia;

import java.io.Closeable;
import java.io.IOException;

public interface ManagedConnection extends Closeable {
    @Override
    void close() throws IOException;

    boolean isConnected();

    boolean isOpen();

    void setBufferSize(int bufferSize);

    void shutdown() throws IOException;

    int getBufferSize();

    ConnectionMetrics getMetrics();
}
