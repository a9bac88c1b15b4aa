package evlenia;

import org.apache.http.params.HttpParams;

/**
 * Convenience base class for base classes that have a reference to
 * {@link HttpParams HTTP parameters}.
 */
@Deprecated
public abstract class HttpParamsHolder {

    public final HttpParams params;

    /**
     * Creates a new instance holding the given {@link HttpParams HTTP parameters},
     * which must not be null.
     */
    public HttpParamsHolder(final HttpParams params) {
        super();
        this.params = Checks.notNull(params, "HTTP parameters");
    }

}
