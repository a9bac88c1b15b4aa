package evlenia;

import java.io.IOException;
import java.net.Socket;

@ImmutabilityMode(threading = ThreadingMode.IMMUTABLE_CONDITIONAL)
public class ServerConnectionFactory
        implements ConnectionFactory<ServerConnection> {
    public final CodecConfig config;
    public final Reader2 readBuffer;
    public final Reader2 writeBuffer;
    public final MessageParserContract<RequestMessage> requestParser;
    public final MessageWriterContract<ResponseMessage> listenerFactory;

    public static final ServerConnectionFactory INSTANCE = new ServerConnectionFactory();

    public ServerConnectionFactory(
            final CodecConfig config,
            final Reader2 readBuffer,
            final Reader2 writeBuffer,
            final MessageParserContract<RequestMessage> requestParser,
            final MessageWriterContract<ResponseMessage> listenerFactory) {
        super();
        this.config = config != null ? config : CodecConfig.DEFAULT;
        this.readBuffer = readBuffer;
        this.writeBuffer = writeBuffer;
        this.requestParser = requestParser;
        this.listenerFactory = listenerFactory;
    }

    public ServerConnectionFactory(
            final CodecConfig config,
            final MessageParserContract<RequestMessage> requestParser,
            final MessageWriterContract<ResponseMessage> listenerFactory) {
        this(config, null, null, requestParser, listenerFactory);
    }

    public ServerConnectionFactory(
            final CodecConfig config) {
        this(config, null, null, null, null);
    }

    public ServerConnectionFactory() {
        this(null, null, null, null, null);
    }

    @Override
    public ServerConnection createConnection(
            final Socket socket) throws IOException {
        final ServerConnection connection = new ServerConnection(
                this.config.getBufferSize(),
                this.config.getFragmentSize(),
                CharsetCodingUtils.createDecoder(this.config),
                CharsetCodingUtils.createEncoder(this.config),
                this.config.getConstraints(),
                this.readBuffer,
                this.writeBuffer,
                this.requestParser,
                this.listenerFactory);
        connection.bind(socket);
        return connection;
    }

}
