/*
 * Adapts a LayeredSchemeSocketFactory to Apache HttpClient's SchemeLayeredSocketFactory interface
 * by forwarding each call to the wrapped delegate. Socket creation, connection and security checks
 * pass through unchanged. The only translation is in createLayeredSocket, which drops the
 * HttpParams argument and calls the delegate's four-argument form.
 */
package evlenia;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.LayeredSchemeSocketFactory;
import org.apache.http.conn.scheme.SchemeLayeredSocketFactory;
import org.apache.http.params.HttpParams;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

@Deprecated
public class SocketConnectorWrapper implements SchemeLayeredSocketFactory {

    public final LayeredSchemeSocketFactory delegate;

    public SocketConnectorWrapper(LayeredSchemeSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Socket createLayeredSocket(Socket socket, String host, int port, HttpParams params) throws IOException, UnknownHostException {
        // The true argument is autoClose, so closing the layered socket also closes the socket
        // beneath it.
        return delegate.createLayeredSocket(socket, host, port, true);
    }

    @Override
    public boolean isSecure(Socket socket) throws IllegalArgumentException {
        return delegate.isSecure(socket);
    }

    @Override
    public Socket connectSocket(Socket socket, InetSocketAddress inetSocketAddress, InetSocketAddress inetSocketAddress1, HttpParams httpParams2) throws IOException, UnknownHostException, ConnectTimeoutException {
        return delegate.connectSocket(socket, inetSocketAddress, inetSocketAddress1, httpParams2);
    }

    @Override
    public Socket createSocket(HttpParams params) throws IOException {
        return delegate.createSocket(params);
    }

}
