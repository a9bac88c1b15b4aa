/*
 * Wraps an OkHttp response with the time its request was sent. Each pair of getters returns the
 * same value.
 */
package evlenia;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** The result of one API call: the HTTP response and the time its request was sent. */
public class ApiResult {
    public final Response response;
    public final long requestTime;

    public ApiResult(Response response, long requestTime) {
        this.response = response;
        this.requestTime = requestTime;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public ResponseBody getBody() {
        // body and getBody return the same ResponseBody, and OkHttp lets its content be read only
        // once.
        return response.body();
    }

    public ResponseBody body() {
        return response.body();
    }

    public int getStatusCode() {
        return response.code();
    }

    public int getCode() {
        return response.code();
    }

    public String getMessage() {
        return response.message();
    }

    public String getErrorMessage() {
        return response.message();
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getStartTime() {
        return requestTime;
    }
}
