package evlenia;

@Deprecated
public class ResponseException2 extends RequestException {
    private static final long serialVersionUID = -8646722842745617323L;
    private final HttpResponse response;

    public ResponseException2(String str, HttpResponse httpResponse) {
        super(str);
        this.response = httpResponse;
    }

    public HttpResponse getResponse() {
        return this.response;
    }
}
