package evlenia;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.SchemeSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

@Deprecated
public class SocketFactoryWrapper implements SocketFactory {
    public final SchemeSocketFactory delegate;

    public SocketFactoryWrapper(SchemeSocketFactory delegate) {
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

    @Override // org.apache.http.conn.scheme.SocketFactory
    public Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort, HttpParams params) throws IOException, UnknownHostException, ConnectTimeoutException {
        InetSocketAddress inetSocketAddress;
        if (localAddress != null || localPort > 0) {
            if (localPort <= 0) {
                localPort = 0;
            }
            inetSocketAddress = new InetSocketAddress(localAddress, localPort);
        } else {
            inetSocketAddress = null;
        }
        return this.delegate.connectSocket(socket, new InetSocketAddress(InetAddress.getByName(host), port), inetSocketAddress, params);
    }

    @Override // org.apache.http.conn.scheme.SocketFactory
    public Socket createSocket() throws IOException {
        return this.delegate.createSocket(new BasicHttpParams());
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    public SchemeSocketFactory getDelegate() {
        return this.delegate;
    }

    @Override // org.apache.http.conn.scheme.SocketFactory
    public boolean isSecure(Socket socket) throws IllegalArgumentException {
        return this.delegate.isSecure(socket);
    }
}
