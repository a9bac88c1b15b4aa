/*
 * A ConnectException that keeps the target HttpHost and the underlying IOException, composing a
 * message from host, resolved addresses and cause.
 */
package evlenia;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.util.Arrays;

import org.apache.http.HttpHost;

public class ConnectFailedException extends ConnectException {
    private static final long serialVersionUID = -3194482710275220224L;

    private final HttpHost host;

    /**
     * Delegates with no address list, so the message omits addresses.
     */
    @Deprecated
    public ConnectFailedException(HttpHost host, ConnectException cause) {
        this(cause, host, (InetAddress[]) null);
    }

    public ConnectFailedException(IOException cause, HttpHost host, InetAddress... addresses) {
        // With no host and no cause message this reads "Connect to remote host refused"; a cause
        // message replaces "refused" with "failed: " plus that message.
        super(
                "Connect to " + (host != null ? host.toHostString() : "remote host") +
                        (addresses != null && addresses.length > 0 ? " " + Arrays.asList(addresses) : "") +
                        (cause != null && cause.getMessage() != null ? " failed: " + cause.getMessage() : " refused"));
        this.host = host;
        // ConnectException has no cause constructor, so the cause is attached here.
        initCause(cause);
    }

    public HttpHost getHost() {
        return host;
    }
}
