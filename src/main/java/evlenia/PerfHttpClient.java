/*
 * Wraps another HttpClient so its requests are reported through Firebase Performance, with a
 * request handler run before each request and a response processor run after it. Every execute
 * overload except the host/request/context one hands this client to
 * FirebasePerfHttpClient.execute. The host/request/context form does the real work: it wraps the
 * request, lets requestPreparer modify the wrapper, sends it to the delegate, then runs
 * responseProcessor on the result. Overloads that take a UriRequest derive the target host from
 * its URI with hostOf. getParams and getConnectionManager read straight from the delegate.
 */
package evlenia;

import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;

@Deprecated
public class PerfHttpClient implements HttpClient {

    /**
     * The client that actually sends requests. Parameters and the connection manager also come
     * from it.
     */
    public final HttpClient delegate;

    public final RequestHandler requestPreparer;

    public final ResponseProcessor responseProcessor;

    /**
     * Uses a DefaultClient as the delegate, together with the default request handler and response
     * processor.
     */
    public PerfHttpClient() {
        this(new DefaultClient());
    }

    public PerfHttpClient(final HttpClient delegate) {
        this(delegate, new DefaultRequestHandler(), new DefaultResponseProcessor());
    }

    public PerfHttpClient(HttpClient delegate, RequestHandler requestInterceptor, ResponseProcessor responseInterceptor) {
        this.delegate = delegate;
        this.requestPreparer = requestInterceptor;
        this.responseProcessor = responseInterceptor;
    }

    @Override
    public HttpResponse execute(final UriRequest request) throws IOException, BrowserIOException {
        // The cast to AdRequest3 selects the overload that takes a context rather than a response
        // handler.
        return FirebasePerfHttpClient.execute(this, hostOf(request), request, (AdRequest3) null);
    }

    @Override
    public HttpResponse execute(final Buffer2 host, final HttpRequest request) throws IOException, BrowserIOException {
        return FirebasePerfHttpClient.execute(this, host, request, (AdRequest3) null);
    }

    @Override
    public <T> T execute(
            Buffer2 target,
            HttpRequest request,
            ResponseHandler<? extends T> responseHandler) throws IOException, BrowserIOException {
        return FirebasePerfHttpClient.execute(this, target, request, responseHandler, null);
    }

    @Override
    public <T> T execute(
            final UriRequest request,
            final ResponseHandler<? extends T> responseHandler) throws IOException, BrowserIOException {
        return FirebasePerfHttpClient.execute(this, hostOf(request), request, responseHandler);
    }

    public HttpClient getDelegate() {
        return delegate;
    }

    @Override
    public HttpParams2 getParams() {
        return delegate.getParams();
    }

    @Override
    public <T> T execute(
            final UriRequest request,
            final ResponseHandler<? extends T> responseHandler,
            final AdRequest3 context) throws IOException, BrowserIOException {
        return FirebasePerfHttpClient.execute(this, hostOf(request), request, responseHandler, context);
    }

    @Override
    public HttpResponse execute(final UriRequest request, final AdRequest3 context) throws IOException, BrowserIOException {
        return FirebasePerfHttpClient.execute(this, hostOf(request), request, context);
    }

    @Override
    public TaskExecutor getConnectionManager() {
        return delegate.getConnectionManager();
    }

    public Buffer2 hostOf(final UriRequest request) {
        // The target host is built from the request's URI through TargetHosts.create.
        return TargetHosts.create(request.getUri());
    }

    @Override
    public <T> T execute(
            Buffer2 target,
            HttpRequest request,
            ResponseHandler<? extends T> responseHandler,
            AdRequest3 context) throws IOException, BrowserIOException {
        // The finally block consumes the entity whether convert returns or throws, so the body is
        // released either way. A response with no entity is skipped.
        HttpResponse response = FirebasePerfHttpClient.execute(this, target, request, context);
        try {
            return responseHandler.convert(response);
        } finally {
            final HttpEntity entity = response.getEntity();
            if (entity != null) {
                EntityHelper.consume(entity);
            }
        }
    }

    @Override
    public HttpResponse execute(
            Buffer2 target,
            HttpRequest request,
            AdRequest3 context) throws IOException, BrowserIOException {
        try {
            // A missing context is replaced by a fresh SessionBase, so the request handler and the
            // response processor share one attribute store for this call.
            if (context == null) {
                context = new SessionBase();
            }
            // Requests that carry an entity get the entity-aware wrapper, which keeps the body
            // reachable for requestPreparer.
            RequestWrapper wrapper = request instanceof EntityEnclosingRequest ?
                    new RequestEntityWrapper((EntityEnclosingRequest) request) :
                    new RequestWrapper(request);
            requestPreparer.handle(wrapper, context);
            // The prepared wrapper, not the caller's original request, goes to the delegate, which
            // performs the actual send.
            HttpResponse response = FirebasePerfHttpClient.execute(delegate, target, wrapper, context);
            try {
                responseProcessor.process(response, context);
                // A TRUE value marks the body as already uncompressed. The Content-Length,
                // Content-Encoding and Content-MD5 headers describe the compressed body, so they
                // no longer match and are removed.
                final Object contentDecoderAttr = context.getAttribute("http.client.response.uncompressed");
                if (Boolean.TRUE.equals(contentDecoderAttr)) {
                    response.removeHeaders("Content-Length");
                    response.removeHeaders("Content-Encoding");
                    response.removeHeaders("Content-MD5");
                }
                return response;
            } catch (final HttpException httpException) {
                EntityHelper.consume(response.getEntity());
                throw httpException;
            } catch (final IOException ioException) {
                EntityHelper.consume(response.getEntity());
                throw ioException;
            } catch (final RuntimeException runtimeException) {
                EntityHelper.consume(response.getEntity());
                throw runtimeException;
            }
        } catch (HttpException browserIOException) {
            throw new BrowserIOException(browserIOException);
        }
    }
}
