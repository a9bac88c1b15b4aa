/*
 * HTTP exception that keeps the response that triggered it, so handlers can inspect it.
 */
package evlenia;

import org.apache.http.HttpException;
import org.apache.http.HttpResponse;

public class ResponseException extends HttpException {
    private static final long serialVersionUID = -8646722842745617323L;
    private final HttpResponse response;

    public ResponseException(String str, HttpResponse httpResponse) {
        super(str);
        this.response = httpResponse;
    }

    public HttpResponse getResponse() {
        return this.response;
    }
}
