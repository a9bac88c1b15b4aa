package evlenia;

import java.util.Locale;

import org.apache.http.util.Args;
import org.apache.http.util.TextUtils;

/**
 * Immutable host, port, path and secure flag of a request target.
 */

@ThreadSafe(threading = ImmutabilityMode.IMMUTABLE)
public final class TargetUrl {

    public final String host;
    public final int port;
    public final String path;
    public final boolean secure;

    /**
     * Creates a new {@link TargetUrl}. The host is stored in lower case and an empty path is
     * replaced by {@code "/"}.
     *
     * @param host       the host name
     * @param port       the port, must not be negative
     * @param path       the path
     * @param secure     whether the target is secure
     */
    public TargetUrl(final String host, int port, final String path, boolean secure) {
        super();
        Args.notNull(host, "Host");
        Args.notNegative(port, "Port");
        Args.notEmpty(path, "Path");
        this.host = host.toLowerCase(Locale.ROOT);
        this.port = port;
        if(!TextUtils.isEmpty(path)) {
            this.path = path;
        } else {
            this.path = "/";
        }
        this.secure = secure;
    }

    @Override
    public String toString() {
        final StringBuilder buf = new StringBuilder();
        buf.append('[');
        if (secure) {
            buf.append("(secure)");
        }
        buf.append(this.host);
        buf.append(':');
        buf.append(Integer.toString(this.port));
        buf.append(this.path);
        buf.append(']');
        return buf.toString();
    }

    /**
     * Returns the port.
     *
     * @return the port number
     */
    public int getPort() {
        return this.port;
    }

    /**
     * Returns the host name. The returned host name will always be lower case.
     *
     * @return the host name
     */
    public String getHost() {
        return this.host;
    }

    public String getPath() {
        return path;
    }

    public boolean isSecure() {
        return secure;
    }
}
