/*
 * Implements the Apache HTTP client DnsResolver by handing each host to InetAddress.getAllByName;
 * INSTANCE is a shared, stateless instance.
 */
package evlenia;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Resolves host names through the system resolver.
 */
public class DnsResolver implements org.apache.http.conn.DnsResolver {
    public static final DnsResolver INSTANCE = new DnsResolver();

    @Override
    public InetAddress[] resolve(String host) throws UnknownHostException {
        return InetAddress.getAllByName(host);
    }
}
