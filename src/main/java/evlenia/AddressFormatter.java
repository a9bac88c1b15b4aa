/*
 * Static helper that writes a socket address into a caller's StringBuilder after both arguments
 * pass the not-null checks.
 */
package evlenia;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;

public final class AddressFormatter {

    // Inet addresses are written as host:port, any other address by its own string form.
    public static void appendAddress(final StringBuilder buf, final SocketAddress address) {
        ArgChecks.notNull(buf, "Buffer");
        ArgChecks.notNull(address, "Socket address");
        if (address instanceof InetSocketAddress) {
            final InetSocketAddress socketAddress = (InetSocketAddress) address;
            final InetAddress inetaddress = socketAddress.getAddress();
            // getAddress() is null for an unresolved address, and then the literal text null is
            // appended before the port.
            buf.append(inetaddress != null ? inetaddress.getHostAddress() : inetaddress);
            buf.append(':').append(socketAddress.getPort());
        } else {
            buf.append(address);
        }
    }

}
