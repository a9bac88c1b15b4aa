package evlenia;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class ResilientDnsResolver implements HostResolver
{
  @NeverNull
  @Override
  public List<InetAddress> lookup(@NeverNull final String nsHost) throws UnknownHostException
  {
    try
    {
      return HostResolver.DEFAULT.lookup(nsHost);
    }
    catch (Exception e)
    {
      throw new UnknownHostException(e.getMessage());
    }
  }
}
