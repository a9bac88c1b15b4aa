/*
 * Server-side HTTP connection base that reads requests and writes responses once it is bound. bind
 * wraps an input buffer and an output sink in a request parser, a response writer and metrics, and
 * the receive and send methods then use those objects. The fields stay null until bind runs, so
 * bind must come before any receive, send or isStale call. requestWriter and entityWriter are
 * built while the fields initialise, so their factory methods run before any subclass constructor
 * body. Subclasses supply ensureOpen, and isOpen is not defined here.
 */
package evlenia;

import java.io.IOException;

@Deprecated
public abstract class AbstractHttpConnection implements HttpConnection {

    public SessionInputBuffer inputBuffer;
    public Sink outputBuffer;
    public BufferedInput bufferedInput;
    public RequestParser<HttpRequest> requestParser;

    /**
     * The field initialiser calls createRequestWriter during construction, so an override cannot
     * rely on subclass fields being set yet.
     */
    public final HttpRequestWriter requestWriter = createRequestWriter();
    public final EntityEncoder entityWriter = createEntityWriter();

    public ThrowingConsumer<HttpResponse> responseWriter;

    public HttpConnectionMetrics connectionMetrics;

    public abstract void ensureOpen() throws IllegalStateException;

    public EntityEncoder createEntityWriter() {
        // receiveRequestEntity uses this encoder chain with the bound input buffer to build each
        // request body.
        return new EntityEncoder(new ChunkEncoder(new LengthEncoder(0)));
    }

    public HttpRequestWriter createRequestWriter(
    ) {
        return new HttpRequestWriter(new LineFormatter());
    }

    public void flushOutput(
    ) throws IOException {
        this.outputBuffer.flush();
    }

    public boolean hasBufferedData() {
        // bufferedInput is set only when the bound input implements BufferedInput, so for any
        // other input this reports false.
        return this.bufferedInput != null && this.bufferedInput.isDataAvailable();
    }

    public MessageConfig getMessageConstraints() {
        return MessageConfigDefaults.DEFAULT;
    }

    public HttpConnectionMetrics createMetrics(
            final SessionMetrics inputMetrics,
            final SessionMetrics outputMetrics) {
        return new HttpConnectionMetrics(inputMetrics, outputMetrics);
    }

    public ThrowingConsumer<HttpResponse> createResponseWriter(
            final Sink outputBuffer,
            final HttpParams params) {
        return new HttpResponseWriter(outputBuffer, null, params);
    }

    public RequestParser<HttpRequest> createRequestParser(
            final SessionInputBuffer inputBuffer,
            final MessageConfig messageConstraints,
            final HttpParams params) {
        return new RequestParserImpl(inputBuffer, null, messageConstraints, params);
    }

    public void bind(
            final SessionInputBuffer input,
            final Sink outputBuffer,
            final HttpParams params) {

        this.inputBuffer = Args.notNull(input, "Input session buffer");
        this.outputBuffer = Args.notNull(outputBuffer, "Output session buffer");
        // Without this cast hasBufferedData cannot see pending bytes, and isStale then cannot
        // detect unexpected data.
        if (input instanceof BufferedInput) {
            this.bufferedInput = (BufferedInput) input;
        }
        // getMessageConstraints is called here and can be overridden, so subclasses can change
        // parser limits before the parser is built.
        this.requestParser = createRequestParser(input, getMessageConstraints(), params);
        this.responseWriter = createResponseWriter(outputBuffer, params);
        this.connectionMetrics = createMetrics(input.getMetrics(), outputBuffer.getMetrics());
    }

    @Override
    public boolean isStale() {
        if (!isOpen()) {
            return true;
        }
        // Bytes already waiting while no request is being read count as stale.
        if (hasBufferedData()) {
            return true;
        }
        try {
            // A one-byte fill probes the socket; arriving data or an IOException both mark the
            // connection as stale.
            this.inputBuffer.fill(1);
            return hasBufferedData();
        } catch (final IOException ex) {
            return true;
        }
    }

    @Override
    public void flush() throws IOException {
        ensureOpen();
        flushOutput();
    }

    @Override
    public void sendResponseEntity(
            final HttpResponse response) throws HttpException, IOException {
        // A response with no entity writes nothing.
        if (response.getEntity() == null) {
            return;
        }
        this.requestWriter.write(this.outputBuffer, response, response.getEntity());
    }

    @Override
    public void sendResponseHeader(
            final HttpResponse response) throws HttpException, IOException {
        Args.notNull(response, "HTTP response");
        ensureOpen();
        this.responseWriter.accept(response);
        // Only final responses (status 200 or higher) are counted; interim 1xx responses are
        // written but left out of the count.
        if (response.getStatusLine().getStatusCode() >= 200) {
            this.connectionMetrics.incrementResponseCount();
        }
    }

    @Override
    public HttpRequest receiveRequestHeader() throws HttpException, IOException {
        ensureOpen();
        final HttpRequest request = this.requestParser.parse();
        // The count rises only after a successful parse, so a parse exception leaves it unchanged.
        this.connectionMetrics.incrementRequestCount();
        return request;
    }

    @Override
    public void receiveRequestEntity(final RequestMessage request) throws HttpException, IOException {
        Args.notNull(request, "HTTP request");
        ensureOpen();
        // This reads from the same inputBuffer as the parser, so it must follow
        // receiveRequestHeader for the same request.
        request.setEntity(this.entityWriter.create(this.inputBuffer, request));
    }

    @Override
    public ConnectionMetrics getMetrics() {
        return this.connectionMetrics;
    }

}
