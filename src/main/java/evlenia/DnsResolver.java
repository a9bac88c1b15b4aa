package evlenia;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Resolves host names through the system resolver.
 */
public class DnsResolver implements HostLookup {
    public static final DnsResolver INSTANCE = new DnsResolver();

    @Override
    public InetAddress[] lookup(String host) throws UnknownHostException {
        return InetAddress.getAllByName(host);
    }
}
