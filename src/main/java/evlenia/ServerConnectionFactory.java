/*
 * Creates one HttpCore server connection per accepted socket, using a ConnectionConfig and
 * optional length strategies and message parser and writer factories fixed at construction. Every
 * constructor chains to the five-argument one, which substitutes ConnectionConfig.DEFAULT for a
 * null config. Null strategies and factories are passed to the connection constructor unchanged.
 */
package evlenia;

import java.io.IOException;
import java.net.Socket;

import org.apache.http.HttpConnectionFactory;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.config.ConnectionConfig;
import org.apache.http.entity.ContentLengthStrategy;
import org.apache.http.impl.DefaultBHttpServerConnection;
import org.apache.http.io.HttpMessageParserFactory;
import org.apache.http.io.HttpMessageWriterFactory;

@ThreadSafe(threading = ImmutabilityMode.IMMUTABLE_CONDITIONAL)
public class ServerConnectionFactory
        implements HttpConnectionFactory<DefaultBHttpServerConnection> {
    public final ConnectionConfig config;
    public final ContentLengthStrategy readBuffer;
    public final ContentLengthStrategy writeBuffer;
    public final HttpMessageParserFactory<HttpRequest> requestParser;
    public final HttpMessageWriterFactory<HttpResponse> listenerFactory;

    /**
     * Shared instance built with every argument null, so it uses the default config.
     */
    public static final ServerConnectionFactory INSTANCE = new ServerConnectionFactory();

    public ServerConnectionFactory(
            final ConnectionConfig config,
            final ContentLengthStrategy readBuffer,
            final ContentLengthStrategy writeBuffer,
            final HttpMessageParserFactory<HttpRequest> requestParser,
            final HttpMessageWriterFactory<HttpResponse> listenerFactory) {
        super();
        // Guarantees a non-null config, so createConnection can call its getters without checks.
        this.config = config != null ? config : ConnectionConfig.DEFAULT;
        this.readBuffer = readBuffer;
        this.writeBuffer = writeBuffer;
        this.requestParser = requestParser;
        this.listenerFactory = listenerFactory;
    }

    public ServerConnectionFactory(
            final ConnectionConfig config,
            final HttpMessageParserFactory<HttpRequest> requestParser,
            final HttpMessageWriterFactory<HttpResponse> listenerFactory) {
        this(config, null, null, requestParser, listenerFactory);
    }

    public ServerConnectionFactory(
            final ConnectionConfig config) {
        this(config, null, null, null, null);
    }

    public ServerConnectionFactory() {
        this(null, null, null, null, null);
    }

    @Override
    public DefaultBHttpServerConnection createConnection(
            final Socket socket) throws IOException {
        // Buffer size, fragment size hint, message constraints and the charset decoder and encoder
        // all come from the same config.
        final DefaultBHttpServerConnection connection = new DefaultBHttpServerConnection(
                this.config.getBufferSize(),
                this.config.getFragmentSizeHint(),
                CharsetCodingUtils.createDecoder(this.config),
                CharsetCodingUtils.createEncoder(this.config),
                this.config.getMessageConstraints(),
                this.readBuffer,
                this.writeBuffer,
                this.requestParser,
                this.listenerFactory);
        // Binds the socket before returning, so the caller gets a connection that is already
        // attached to its socket.
        connection.bind(socket);
        return connection;
    }

}
