package evlenia;

/**
 * Convenience base class for base classes that have a reference to
 * {@link HttpParams2 HTTP parameters}.
 */
@Deprecated
public abstract class HttpParamsHolder {

    public final HttpParams2 params;

    /**
     * Creates a new instance holding the given {@link HttpParams2 HTTP parameters},
     * which must not be null.
     */
    public HttpParamsHolder(final HttpParams2 params) {
        super();
        this.params = Checks.notNull(params, "HTTP parameters");
    }

}
