/*
 * Posts a payload with no media type and writes the whole answer body into the given stream.
 */
package evlenia;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Posts a payload to a url and copies the answer's body into the given stream (EncryptedTextSource). */
public class HttpFileDownloader {
    public static final OkHttpClient client = new OkHttpClient();

    public void download(Context context, String url, byte[] payload, OutputStream output) throws IOException {
        Request request = new Request.Builder().url(url).post(RequestBody.create(payload, (MediaType) null)).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // Any non-2xx status throws an IOException whose message carries the status code.
                throw new IOException("HTTP " + response.code());
            }
            // The body is read fully into memory before it is written. The output stream is left
            // open, while try-with-resources closes the response.
            output.write(response.body().bytes());
        }
    }
}
