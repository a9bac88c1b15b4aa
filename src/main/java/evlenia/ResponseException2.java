/*
 * An HttpException that also keeps the HttpResponse passed at construction and returns that same
 * reference from getResponse; the class is marked deprecated.
 */
package evlenia;

import org.apache.http.HttpException;
import org.apache.http.HttpResponse;

@Deprecated
public class ResponseException2 extends HttpException {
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
