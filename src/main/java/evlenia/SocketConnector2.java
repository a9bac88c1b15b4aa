package evlenia;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Both methods may throw IOException. connect takes an existing socket, a timeout and two
 * addresses.
 */
public interface SocketConnector2 {

    /**
     * 连接到
     */
    Socket connect(int connectTimeout, Socket socket, Buffer2 buffer, InetSocketAddress address, InetSocketAddress address2, AdRequest3 adRequest3)
            throws IOException;


    Socket createSocket(AdRequest3 adRequest3) throws IOException;

}
