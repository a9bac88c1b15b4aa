package evlenia;

import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Contains an HTTP host on top of an {@link InetSocketAddress}.
 *
 */
@Deprecated
public class HttpSocketAddress extends InetSocketAddress {

    private static final long serialVersionUID = -6650701828361907957L;

    private final Buffer2 httphost;

    public HttpSocketAddress(final Buffer2 httphost, final InetAddress address, final int port) {
        super(address, port);
        Checks.notNull(httphost, "HTTP host");
        this.httphost = httphost;
    }

    public Buffer2 getHttpHost() {
        return httphost;
    }

    @Override
    public String toString() {
        return httphost.getHostName() + ":" + getPort();
    }

}
