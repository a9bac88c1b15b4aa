/*
 * Supplies Netscape draft cookie specs in two ways. create returns the one spec built in the
 * constructor, shared across every call and ignoring the context. newInstance builds a new spec on
 * each call, reading date patterns from the "http.protocol.cookie-datepatterns" parameter.
 */
package evlenia;

import org.apache.http.cookie.CookieSpec;
import org.apache.http.cookie.CookieSpecFactory;
import org.apache.http.cookie.CookieSpecProvider;
import org.apache.http.impl.cookie.NetscapeDraftSpec;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

import java.util.Collection;

@Deprecated
@ThreadSafe(threading = ImmutabilityMode.IMMUTABLE)
public class LegacyCookieSpecProvider implements CookieSpecFactory, CookieSpecProvider {
    public final CookieSpec cookieSpec;

    public LegacyCookieSpecProvider(String[] datePatterns) {
        this.cookieSpec = new NetscapeDraftSpec(datePatterns);
    }

    @Override
    public CookieSpec create(HttpContext httpContext) {
        return this.cookieSpec;
    }

    public LegacyCookieSpecProvider() {
        // Null patterns are passed through to NetscapeDraftSpec unchanged.
        this((String[]) null);
    }

    @Override
    public CookieSpec newInstance(HttpParams httpParams) {
        if (httpParams != null) {
            String[] datePatterns = null;
            Collection collection = (Collection) httpParams.getParameter("http.protocol.cookie-datepatterns");
            // The parameter is read as a Collection and copied into a String array; when it is
            // absent, datePatterns stays null and the spec is built with null patterns.
            if (!(collection == null || (datePatterns = (String[]) collection.toArray(new String[collection.size()])) == null)) {
                return new NetscapeDraftSpec(datePatterns);
            }
            return new NetscapeDraftSpec(datePatterns);
        }
        // Null params use the no-argument NetscapeDraftSpec constructor instead.
        return new NetscapeDraftSpec();
    }
}
