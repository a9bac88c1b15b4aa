package evlenia;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.HttpVersion;
import org.apache.http.ProtocolVersion;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpCoreContext;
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
public class ResponseConnectionControl implements HttpResponseInterceptor {

    @Override
    public void process(final HttpResponse response, final HttpContext context) throws HttpException,
                                                                           IOException {
        ArgChecks.notNull(response, "HTTP response");
        final HttpCoreContext publisherHttpContext = HttpCoreContext.adapt(context);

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
        final Header explicit = response
            .getFirstHeader("Connection");
        if (explicit != null && "Close".equalsIgnoreCase(explicit.getValue())) {
            // Connection persistence explicitly disabled
            return;
        }
        // Always close connection if the response entity is chunk encoded but
        // the chunked transfer encoding is either unsupported by the client
        // or has not been explicitly requested
        final HttpEntity entity = response.getEntity();
        if (entity != null) {
            final ProtocolVersion ver = response.getStatusLine().getProtocolVersion();
            if (entity.getContentLength() < 0 && (!entity.isChunked() || ver.lessEquals(HttpVersion.HTTP_1_0))) {
                response.setHeader("Connection", "Close");
                return;
            }
        }
        // Always close connection for HTTP/1.0 in the absence of explicit connection persistence
        final HttpRequest request = publisherHttpContext.getRequest();
        if (request != null) {
            // If there is a request obj attached to the context, get the connection directive header
            // from it
            final Header requestConnHeader = request
                .getFirstHeader("Connection");
            if (requestConnHeader != null) {
                // If there is a connection directive in the request, use it
                response.setHeader("Connection", requestConnHeader
                                                                     .getValue());
            } else {
                if (request.getProtocolVersion().lessEquals(HttpVersion.HTTP_1_0)) {
                    // If the protocol < 1.1 and the client did not send a directive, use close
                    response.setHeader("Connection", "Close");
                }
            }
        }
    }
}
