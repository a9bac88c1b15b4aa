/*
 * A contract for deriving a URI from an HTTP response; canHandle reports whether resolve applies,
 * and resolve may throw ProtocolException.
 */
package evlenia;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.protocol.HttpContext;

import java.net.URI;

@Deprecated
public interface UriResolver
{

  URI resolve(final HttpResponse response, final HttpContext request)
      throws ProtocolException;

  boolean canHandle(final HttpResponse response, final HttpContext request);
}
