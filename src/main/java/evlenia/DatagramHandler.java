/*
 * Deprecated Apache HttpClient abstraction with no behaviour of its own. Implementations send over
 * an OperatedClientConnection using a target HttpHost, context and params, optionally with a local
 * InetAddress, and expose the connection through getSocket.
 */
package evlenia;

import org.apache.http.HttpHost;
import org.apache.http.conn.OperatedClientConnection;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.net.InetAddress;

@Deprecated
public interface DatagramHandler {
   void sendPacket(OperatedClientConnection socket, HttpHost packet, HttpContext bufferProvider, HttpParams params) throws IOException;

   void sendPacketTo(OperatedClientConnection socket, HttpHost packet, InetAddress address, HttpContext bufferProvider, HttpParams params) throws IOException;

   OperatedClientConnection getSocket();
}
