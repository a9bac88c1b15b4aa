package evlenia;

import java.net.URI;

@Deprecated
public interface UriResolver
{

  URI resolve(final HttpResponse response, final AdRequest3 request)
      throws ResolveException;

  boolean canHandle(final HttpResponse response, final AdRequest3 request);
}
