/*
 * Returns a copy of the client with a network interceptor that wraps each response body in a
 * forwarding source, so every read reports its byte count to the listener. The rebuilt body keeps
 * the original content type and length.
 */
package evlenia;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/** Wraps a client so that each chunk read from a response body is reported with its byte count. */
public final class ProgressTracking {

    public interface Listener {
        void onRead(long bytesRead, boolean done);
    }

    public static OkHttpClient wrap(OkHttpClient client, Listener listener) {
        return client.newBuilder().addNetworkInterceptor(chain -> {
            okhttp3.Response response = chain.proceed(chain.request());
            ResponseBody body = response.body();
            BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // End of stream, read as -1, is reported as 0 bytes with done true; a chunk of
                    // 512 bytes gives onRead(512, false).
                    listener.onRead(read == -1 ? 0 : read, read == -1);
                    return read;
                }
            });
            return response.newBuilder().body(ResponseBody.create(body.contentType(), body.contentLength(), source)).build();
        }).build();
    }
}
