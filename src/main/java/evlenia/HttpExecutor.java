/*
 * Posts one request synchronously on the calling thread through a shared OkHttp client. A
 * RequestBodyBase sends its bytes as an octet-stream; any other request sends the text it writes
 * as JSON. The parser's result is returned as is; a non-2xx status gives status -2, and an
 * IOException or IllegalArgumentException, such as one from a bad URL, gives -1.
 */
package evlenia;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Sends one strategy-server request and parses the answer (status -1: no answer, -2: HTTP error). */
public final class HttpExecutor {
    public static final OkHttpClient client = new OkHttpClient();

    public static <T> ParseResult<T> executeRequest(BaseRequest request, BaseParser<T> parser) {
        final StringBuilder body = new StringBuilder();
        try {
            request.writeTo(body::append);
            RequestBody requestBody = request instanceof RequestBodyBase
                    ? RequestBody.create(((RequestBodyBase) request).getBytes(), MediaType.parse("application/octet-stream"))
                    : RequestBody.create(body.toString(), MediaType.parse("application/json"));
            Request httpRequest = new Request.Builder().url(request.getUrl()).post(requestBody).build();
            // Taken just before the call and handed to ApiResult together with the response.
            long sent = System.currentTimeMillis();
            Response response = client.newCall(httpRequest).execute();
            if (!response.isSuccessful()) {
                response.close();
                return new ParseResult<>(null, -2);
            }
            // The parser must read the body inside parseResponse, because the finally block closes
            // the response right after, even when the parser throws.
            try {
                return parser.parseResponse(new ApiResult(response, sent));
            } finally {
                response.close();
            }
        } catch (IOException | IllegalArgumentException e) {
            return new ParseResult<>(null, -1);
        }
    }
}
