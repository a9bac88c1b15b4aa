/*
 * Cookie-spec provider that builds one NetscapeDraftSpec from names on the first create call and
 * returns that same instance afterwards, whatever context is passed.
 */
package evlenia;

import org.apache.http.cookie.CookieSpec;
import org.apache.http.cookie.CookieSpecProvider;
import org.apache.http.impl.cookie.NetscapeDraftSpec;
import org.apache.http.protocol.HttpContext;

@ThreadSafe(threading = ImmutabilityMode.IMMUTABLE)
@ApiMarker2
public class LazyStringProvider implements CookieSpecProvider {

	public LazyStringProvider() {
		this(null);
	}
	
	public LazyStringProvider(String[] names) {
		this.names = names;
	}
	
	public final String[] names;
	public volatile CookieSpec cache;
	
	@Override
	public CookieSpec create(HttpContext request) {
		// Double-checked locking: the volatile read sees a fully built spec, and the second check
		// under the lock stops two threads from each building one.
		if (cache == null) {
			synchronized (this) {
				if (cache == null) {
					cache = new NetscapeDraftSpec(names);
				}
			}
		}
        return cache;
	}
}
