package evlenia;

import java.io.IOException;
import java.net.InetAddress;

@Deprecated
public interface DatagramHandler {
   void sendPacket(DatagramSocketWrapper socket, Buffer2 packet, AdRequest3 bufferProvider, HttpParams2 params) throws IOException;

   void sendPacketTo(DatagramSocketWrapper socket, Buffer2 packet, InetAddress address, AdRequest3 bufferProvider, HttpParams2 params) throws IOException;

   DatagramSocketWrapper getSocket();
}
