/*
 * Socket-level contract for Apache HttpClient connections. createSocket builds a Socket from an
 * HttpContext, and connect takes a timeout, socket, host and two addresses.
 */
package evlenia;

import org.apache.http.HttpHost;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public interface SocketConnector2 {

    /**
     * 连接到
     */
    Socket connect(int connectTimeout, Socket socket, HttpHost buffer, InetSocketAddress address, InetSocketAddress address2, HttpContext adRequest3)
            throws IOException;


    Socket createSocket(HttpContext adRequest3) throws IOException;

}
