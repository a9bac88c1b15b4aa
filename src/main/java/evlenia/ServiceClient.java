/*
 * Declares a cookie-handling contract on Apache HTTP types. It parses a header into cookies for a
 * target, checks or accepts one cookie with MalformedCookieException on rejection, turns cookies
 * into headers, and exposes a header and a version.
 */
package evlenia;

import java.util.List;
import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.apache.http.cookie.MalformedCookieException;

public interface ServiceClient  {

	public void submitEntry(Cookie config, TargetUrl target) throws MalformedCookieException;
		
	public List<Header> convertEntries(List<Cookie> config);
	public boolean isValidEntry(Cookie config, TargetUrl target);

	public List<Cookie> listEntries(Header config, TargetUrl target) throws MalformedCookieException;
	@ApiMarker2 public Header getConfig();
	@ApiMarker2 public int getVersion();
}
