package evlenia;

/**
 * Carries the failed HttpResponse so callers can inspect it.
 */
public class ResponseException extends ApiException {
    private static final long serialVersionUID = -8646722842745617323L;
    private final HttpResponse response;

    /**
     * The response is stored as given and is not checked for null.
     */
    public ResponseException(String str, HttpResponse httpResponse) {
        super(str);
        this.response = httpResponse;
    }

    public HttpResponse getResponse() {
        return this.response;
    }
}
