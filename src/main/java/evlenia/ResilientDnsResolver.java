/*
 * Resolves host names through OkHttp's system DNS and rethrows any failure, including runtime
 * exceptions, as UnknownHostException with the original message.
 */
package evlenia;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class ResilientDnsResolver implements Dns
{
  @NeverNull
  @Override
  public List<InetAddress> lookup(@NeverNull final String nsHost) throws UnknownHostException
  {
    try
    {
      return Dns.SYSTEM.lookup(nsHost);
    }
    catch (Exception e)
    {
      throw new UnknownHostException(e.getMessage());
    }
  }
}
