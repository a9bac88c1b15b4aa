/*
 * Cookie handling contract: accepts tests a cookie against a TargetUrl, handle may reject it, and
 * handleError takes a SetCookie with a plain URL string.
 */
package evlenia;

import org.apache.http.cookie.Cookie;
import org.apache.http.cookie.MalformedCookieException;
import org.apache.http.cookie.SetCookie;

public interface RequestHandler3 {

	void handle(Cookie req, TargetUrl url) throws MalformedCookieException;
	
	boolean accepts(Cookie req, TargetUrl url);
	
	void handleError(SetCookie payload, String url) throws MalformedCookieException;
}
