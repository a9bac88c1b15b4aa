package evlenia;

import okhttp3.ResponseBody;

/**
 * The outcome of one download: code 0 when done, -2 when the server answered with an error,
 * -3 when the data did not check out; with the HTTP status, the error message or the body.
 */
public class DownloadResult {
    public final int code;
    public int statusCode;
    public String message;
    public ResponseBody body;

    public DownloadResult(int code) {
        this.code = code;
    }

    public DownloadResult(int code, int statusCode) {
        this(code);
        this.statusCode = statusCode;
    }

    public DownloadResult(int code, String message) {
        this(code);
        this.message = message;
    }

    public DownloadResult(int code, ResponseBody body) {
        this(code);
        this.body = body;
    }
}
