package evlenia;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

@Deprecated
public class SocketConnectorWrapper implements SocketStrategy {

    public final SocketConnector delegate;

    public SocketConnectorWrapper(SocketConnector delegate) {
        this.delegate = delegate;
    }

    @Override
    public Socket connectSocket(Socket socket, String host, int port, HttpParams2 params) throws IOException, UnknownHostException {
        return delegate.createLayeredSocket(socket, host, port, true);
    }

    @Override
    public boolean isSecure(Socket socket) throws IllegalArgumentException {
        return delegate.isSecure(socket);
    }

    @Override
    public Socket connectSocket(Socket socket, InetSocketAddress inetSocketAddress, InetSocketAddress inetSocketAddress1, HttpParams2 httpParams2) throws IOException, UnknownHostException, ConnectionTimeoutException {
        return delegate.connectSocket(socket, inetSocketAddress, inetSocketAddress1, httpParams2);
    }

    @Override
    public Socket createSocket(HttpParams2 params) throws IOException {
        return delegate.createSocket(params);
    }

}
