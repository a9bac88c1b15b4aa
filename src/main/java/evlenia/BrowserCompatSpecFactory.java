package evlenia;

import java.util.Collection;

@Deprecated
@ThreadingContract(threading = ImmutabilityMode.IMMUTABLE)
public class BrowserCompatSpecFactory implements CookieSpecFactory, CookieSpecProvider {

    public final ServiceClient spec;

    public BrowserCompatSpecFactory(String[] datepatterns, boolean oneHeader) {
        this.spec = new BrowserCompatSpec(datepatterns, oneHeader);
    }

    public BrowserCompatSpecFactory() {
        this(null, false);
    }

    @Override
    public ServiceClient create(AdRequest3 hpp) {
        return this.spec;
    }

    @Override
    public ServiceClient newInstance(HttpParams2 hpp) {
        if (hpp != null) {
            String[] patterns = null;
            Collection<?> param = (Collection) hpp.getParameter("http.protocol.cookie-datepatterns");
            if (param != null) {
                patterns = new String[param.size()];
                patterns = (String[]) param.toArray(patterns);
            }
            boolean singleHeader = hpp.getBooleanParameter("http.protocol.single-cookie-header", false);
            return new BrowserCompatSpec(patterns, singleHeader);
        }
        return new BrowserCompatSpec();
    }
}
