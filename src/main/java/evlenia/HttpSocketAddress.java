/*
 * Socket address that also carries an HttpHost, so callers keep the HTTP host alongside the
 * resolved address and port.
 */
package evlenia;

import org.apache.http.HttpHost;

import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Contains an HTTP host on top of an {@link InetSocketAddress}.
 *
 */
@Deprecated
public class HttpSocketAddress extends InetSocketAddress {

    private static final long serialVersionUID = -6650701828361907957L;

    private final HttpHost httphost;

    public HttpSocketAddress(final HttpHost httphost, final InetAddress address, final int port) {
        super(address, port);
        // Checks.notNull is applied to the host before it is stored.
        Checks.notNull(httphost, "HTTP host");
        this.httphost = httphost;
    }

    public HttpHost getHttpHost() {
        return httphost;
    }

    @Override
    public String toString() {
        // Prints the HTTP host name, not the InetAddress. For example, host name api on port 8080
        // gives api:8080.
        return httphost.getHostName() + ":" + getPort();
    }

}
