/*
 * Extends SocketFactory with a method that connects a given socket to a host and port using
 * HttpParams.
 */
package evlenia;

import org.apache.http.params.HttpParams;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

@Deprecated
public interface SocketConnector extends SocketFactory {
	
	Socket connectSocket(Socket sock, String host, int port, HttpParams params) throws IOException, UnknownHostException;

}
