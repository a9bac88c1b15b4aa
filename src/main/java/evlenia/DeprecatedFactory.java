/*
 * Cookie spec factory and provider that return a new IgnoreSpec on every call, through both the
 * params-based factory method and the context-based provider method; neither reads its argument.
 */
package evlenia;

import org.apache.http.cookie.CookieSpec;
import org.apache.http.cookie.CookieSpecFactory;
import org.apache.http.cookie.CookieSpecProvider;
import org.apache.http.impl.cookie.IgnoreSpec;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

@Deprecated
@ThreadingContract(threading = ImmutabilityMode.IMMUTABLE)
public class DeprecatedFactory implements CookieSpecFactory, CookieSpecProvider {
    @Override
    public CookieSpec newInstance(HttpParams params) {
        return new IgnoreSpec();
    }

    @Override
    public CookieSpec create(HttpContext context) {
        return new IgnoreSpec();
    }
}
