/*
 * Provides cookie specs built as RFC2109Spec. create hands back the one spec built in the
 * constructor, whatever the context. newInstance builds a fresh spec on each call from optional
 * date-pattern and single-header parameters.
 */
package evlenia;

import org.apache.http.cookie.CookieSpec;
import org.apache.http.cookie.CookieSpecFactory;
import org.apache.http.cookie.CookieSpecProvider;
import org.apache.http.impl.cookie.RFC2109Spec;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

import java.util.Collection;

@Deprecated
@ThreadingContract(threading = ImmutabilityMode.IMMUTABLE)
public class BrowserCompatSpecFactory implements CookieSpecFactory, CookieSpecProvider {

    /**
     * Built once and shared by every create call, so each caller receives the same object.
     */
    public final CookieSpec spec;

    public BrowserCompatSpecFactory(String[] datepatterns, boolean oneHeader) {
        this.spec = new RFC2109Spec(datepatterns, oneHeader);
    }

    public BrowserCompatSpecFactory() {
        // Null patterns and false mean the spec gets no custom date patterns and no single-header
        // mode.
        this(null, false);
    }

    @Override
    public CookieSpec create(HttpContext hpp) {
        return this.spec;
    }

    @Override
    public CookieSpec newInstance(HttpParams hpp) {
        if (hpp != null) {
            String[] patterns = null;
            // The parameter is read as a collection and copied into a String array; when it is
            // absent, patterns stays null.
            Collection<?> param = (Collection) hpp.getParameter("http.protocol.cookie-datepatterns");
            if (param != null) {
                patterns = new String[param.size()];
                patterns = (String[]) param.toArray(patterns);
            }
            boolean singleHeader = hpp.getBooleanParameter("http.protocol.single-cookie-header", false);
            return new RFC2109Spec(patterns, singleHeader);
        }
        // With no parameters at all, the spec uses its own no-argument defaults.
        return new RFC2109Spec();
    }
}
