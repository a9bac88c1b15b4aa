/*
 * Reads a response body as text, hands it to onBodyRead and then passes the same response on. The
 * body source is asked to buffer everything, and that buffer is cloned, so the response body can
 * still be read afterwards. The return value of onBodyRead is ignored, and a null response reaches
 * it as null.
 */
package evlenia;

import java.nio.charset.Charset;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public abstract class ResponseBodyReader implements ResponseInterceptor<Request, ApiResult> {

    @Nullable
    @Override
    public ApiResult transform(@Nullable ApiResult source) throws Exception {
        if (source == null) {
            onBodyRead(null);
            return null;
        }

        Buffer buffer = null;
        try {
            ResponseBody body = source.getBody();
            if (body != null) {
                BufferedSource bodySource = body.source();
                if (bodySource != null) {
                    // Requests the whole body so the source's buffer holds all of it before it is
                    // cloned.
                    bodySource.request(Long.MAX_VALUE);
                    buffer = bodySource.getBuffer().clone();
                }
            }
            String json = null;
            if (buffer != null) {
                Buffer copy = buffer.clone();
                if (copy != null) {
                    json = copy.readString(Charset.forName(StringCodec.decode(new byte[]{}, new byte[]{})));
                }
            }
            onBodyRead(json);
        } catch (Exception ex) {
            // Read failures are ignored; the response is passed on unchanged.
        } finally {
            if (buffer != null) {
                // Only the outer clone is released here; the body's own buffer is left untouched.
                buffer.clear();
                buffer.close();
            }
        }

        return source;
    }

    @Nullable
    public abstract String onBodyRead(@Nullable String body) throws Exception;
}
