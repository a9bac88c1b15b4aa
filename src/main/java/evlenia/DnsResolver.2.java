package evlenia;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Resolves a host name to its addresses.
 */
public interface DnsResolver {
    InetAddress[] lookup(String hostname) throws UnknownHostException;
}
