package evlenia;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

@Deprecated
public class SocketFactoryWrapper implements SocketConnector {
    public final SocketProvider delegate;

    public SocketFactoryWrapper(SocketProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof SocketFactoryWrapper) {
            return this.delegate.equals(((SocketFactoryWrapper) obj).delegate);
        }
        return this.delegate.equals(obj);
    }

    @Override // evlenia.SocketConnector
    public Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort, HttpParams2 params) throws IOException, UnknownHostException, ConnectTimeoutError {
        InetSocketAddress inetSocketAddress;
        if (localAddress != null || localPort > 0) {
            if (localPort <= 0) {
                localPort = 0;
            }
            inetSocketAddress = new InetSocketAddress(localAddress, localPort);
        } else {
            inetSocketAddress = null;
        }
        return this.delegate.openSocket(socket, new InetSocketAddress(InetAddress.getByName(host), port), inetSocketAddress, params);
    }

    @Override // evlenia.SocketConnector
    public Socket createSocket() throws IOException {
        return this.delegate.newSocket(new HttpParamsImpl());
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    public SocketProvider getDelegate() {
        return this.delegate;
    }

    @Override // evlenia.SocketConnector
    public boolean isSocketValid(Socket socket) throws IllegalArgumentException {
        return this.delegate.checkSocket(socket);
    }
}
