package evlenia;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

@Deprecated
public interface SocketConnector extends SocketFactory {
	
	Socket connectSocket(Socket sock, String host, int port, HttpParams2 params) throws IOException, UnknownHostException;

}
