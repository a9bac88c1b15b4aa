package evlenia;

import java.util.Collection;

@Deprecated
@ThreadSafe(threading = ImmutabilityMode.IMMUTABLE)
public class LegacyCookieSpecProvider implements CookieSpec, CookieSpecProvider {
    /**
     * Built once and returned for every context, because the spec depends only on the date
     * patterns.
     */
    public final ServiceClient cookieSpec;

    public LegacyCookieSpecProvider(String[] datePatterns) {
        this.cookieSpec = new DefaultCookieSpec(datePatterns);
    }

    @Override
    public ServiceClient create(AdRequest3 httpContext) {
        return this.cookieSpec;
    }

    public LegacyCookieSpecProvider() {
        // Null patterns are passed through to DefaultCookieSpec unchanged.
        this((String[]) null);
    }

    @Override
    public ServiceClient createFromParams(HttpParams2 httpParams) {
        if (httpParams != null) {
            String[] datePatterns = null;
            // The parameter must be a Collection of strings. Anything else throws
            // ClassCastException or ArrayStoreException.
            Collection collection = (Collection) httpParams.getParameter("http.protocol.cookie-datepatterns");
            if (!(collection == null || (datePatterns = (String[]) collection.toArray(new String[collection.size()])) == null)) {
                return new DefaultCookieSpec(datePatterns);
            }
            return new DefaultCookieSpec(datePatterns);
        }
        // With no parameters at all, the no-argument spec is used.
        return new DefaultCookieSpec();
    }
}
