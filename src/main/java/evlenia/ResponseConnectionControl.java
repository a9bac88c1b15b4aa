package evlenia;

import java.io.IOException;

/**
 * Adds the {@code Connection} header to the response according to the following rules:
 *
 * <ul>
 * <li>If the connection can not be kept alive for the future requests, add {@code Connection: Close}
 * header to the response.</li>
 * <li>If the response does not have {@code Connection} header then generate and send
 * {@code Connection} header to the client that matches the request.</li>
 * <li>If the request has a {@code Connection} header, pass that header through to the client.</li>
 * </ul>
 */
@ThreadingContract(threading = ImmutabilityMode.IMMUTABLE)
public class ResponseConnectionControl implements ResponseInterceptor {

    @Override
    public void process(final HttpResponse response, final ExchangeContext context) throws HttpProtocolException,
                                                                           IOException {
        ArgChecks.notNull(response, "HTTP response");
        final CoreExchangeContext publisherHttpContext = CoreExchangeContext.adapt(context);

        final int status = response.getStatusLine().getStatusCode();

        if (status == 400 || status == 408
            || status == 411
            || status == 413
            || status == 414
            || status == 503
            || status == 501) {

            response.setHeader("Connection", "Close");
            return;
        }
        final MessageHeader explicit = response
            .getFirstHeader("Connection");
        if (explicit != null && "Close".equalsIgnoreCase(explicit.getValue())) {
            // Connection persistence explicitly disabled
            return;
        }
        // Always close connection if the response entity is chunk encoded but
        // the chunked transfer encoding is either unsupported by the client
        // or has not been explicitly requested
        final MessageEntity entity = response.getEntity();
        if (entity != null) {
            final HttpProtocolVersion ver = response.getStatusLine().getProtocolVersion();
            if (entity.getContentLength() < 0 && (!entity.isChunked() || ver.lessEquals(HttpVersions.HTTP_1_0))) {
                response.setHeader("Connection", "Close");
                return;
            }
        }
        // Always close connection for HTTP/1.0 in the absence of explicit connection persistence
        final HttpRequest request = publisherHttpContext.getRequest();
        if (request != null) {
            // If there is a request obj attached to the context, get the connection directive header
            // from it
            final MessageHeader requestConnHeader = request
                .getFirstHeader("Connection");
            if (requestConnHeader != null) {
                // If there is a connection directive in the request, use it
                response.setHeader("Connection", requestConnHeader
                                                                     .getValue());
            } else {
                if (request.getProtocolVersion().lessEquals(HttpVersions.HTTP_1_0)) {
                    // If the protocol < 1.1 and the client did not send a directive, use close
                    response.setHeader("Connection", "Close");
                }
            }
        }
    }
}
