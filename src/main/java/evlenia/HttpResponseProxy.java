/*
 * Wraps an HttpResponse together with the ConnectionHolder it came from, so the pair can be
 * returned as a CloseableHttpResponse. Every message method, including the deprecated params
 * accessors, forwards unchanged to the wrapped response, while close acts only on the holder. The
 * constructor registers the pair with ConnectionTracker before the proxy is handed out.
 */
package evlenia;

import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.params.HttpParams;

import java.io.IOException;
import java.util.Locale;

public class HttpResponseProxy implements CloseableHttpResponse {
    /**
     * May be null, in which case close does nothing.
     */
    public final ConnectionHolder connection;
    public final HttpResponse response;

    /**
     * Both references are stored as given, then passed to ConnectionTracker.track with the
     * response first and the connection second.
     */
    public HttpResponseProxy(HttpResponse response, ConnectionHolder connection) {
        this.response = response;
        this.connection = connection;
        ConnectionTracker.track(response, connection);
    }

    @Override
    public void close() throws IOException {
        // Closing releases only the connection holder and leaves the wrapped response and its
        // entity as they are; no flag is kept, so a second close calls the holder's close again.
        if (this.connection != null) {
            this.connection.close();
        }
    }

    @Override
    public String toString() {
        // Shows only the wrapped response's own text inside the braces; the connection is not
        // included.
        return "HttpResponseProxy{" + this.response + '}';
    }

    @Override
    @Deprecated
    public void setParams(HttpParams params) {
        // Deprecated in the HttpClient API but still forwarded, so params set here are stored on
        // the wrapped response.
        this.response.setParams(params);
    }

    @Override
    public HeaderIterator headerIterator() {
        return this.response.headerIterator();
    }

    @Override
    public void setEntity(HttpEntity entity) {
        // Replacing the entity changes only the wrapped response; the holder that close releases
        // stays the same.
        this.response.setEntity(entity);
    }

    @Override
    public void addHeader(String name, String value) {
        this.response.addHeader(name, value);
    }

    @Override
    public void setHeaders(Header[] headers) {
        this.response.setHeaders(headers);
    }

    @Override
    public HeaderIterator headerIterator(String name) {
        return this.response.headerIterator(name);
    }

    @Override
    public void setStatusLine(ProtocolVersion ver, int code, String reason) {
        this.response.setStatusLine(ver, code, reason);
    }

    @Override
    public Locale getLocale() {
        return this.response.getLocale();
    }

    @Override
    public ProtocolVersion getProtocolVersion() {
        return this.response.getProtocolVersion();
    }

    @Override
    public void setStatusLine(ProtocolVersion ver, int code) {
        this.response.setStatusLine(ver, code);
    }

    /**
     * The declared IllegalStateException comes from the response interface; the proxy adds no
     * check of its own.
     */
    @Override
    public void setReasonPhrase(String reason) throws IllegalStateException {
        this.response.setReasonPhrase(reason);
    }

    @Override
    public HttpEntity getEntity() {
        // Returns the wrapped response's entity reference itself, so changes made through either
        // object are seen by both.
        return this.response.getEntity();
    }

    @Override
    public void setHeader(String name, String value) {
        this.response.setHeader(name, value);
    }

    @Override
    public boolean containsHeader(String name) {
        return this.response.containsHeader(name);
    }

    @Override
    public StatusLine getStatusLine() {
        return this.response.getStatusLine();
    }

    @Override
    @Deprecated
    public HttpParams getParams() {
        return this.response.getParams();
    }

    @Override
    public Header[] getAllHeaders() {
        return this.response.getAllHeaders();
    }

    @Override
    public void removeHeaders(String name) {
        this.response.removeHeaders(name);
    }

    @Override
    public void setStatusCode(int statusCode) throws IllegalStateException {
        this.response.setStatusCode(statusCode);
    }

    @Override
    public void addHeader(Header header) {
        this.response.addHeader(header);
    }

    @Override
    public Header getFirstHeader(String name) {
        return this.response.getFirstHeader(name);
    }

    @Override
    public void setLocale(Locale loc) {
        this.response.setLocale(loc);
    }

    @Override
    public Header getLastHeader(String name) {
        return this.response.getLastHeader(name);
    }

    @Override
    public void setHeader(Header header) {
        this.response.setHeader(header);
    }

    @Override
    public void setStatusLine(StatusLine statusline) {
        this.response.setStatusLine(statusline);
    }

    @Override
    public Header[] getHeaders(String name) {
        return this.response.getHeaders(name);
    }

    @Override
    public void removeHeader(Header header) {
        this.response.removeHeader(header);
    }
}
