/*
 * Is an OkHttp interceptor that unzips response bodies sent with gzip encoding. intercept passes
 * the request down the chain and hands the response to decompressGzip. That method either returns
 * the response unchanged or rebuilds it with a body that streams through a GzipSource. It also
 * drops the headers that described the compressed bytes.
 */
package evlenia;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealResponseBody;
import okhttp3.MediaType;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

public class GzipInterceptor implements Interceptor {


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return decompressGzip(response);
    }

    public final Response decompressGzip(Response response) {
        if (response.body() == null) {
            return response;
        }

        String contentEncoding = response.headers().get("Content-Encoding");
        // Only a case-insensitive exact value of gzip is handled, so a missing header, another
        // encoding or a list such as "gzip, br" returns the response untouched.
        if (contentEncoding == null || !contentEncoding.equalsIgnoreCase("gzip")) {
            return response;
        }

        long contentLength = -1L; // the unzipped length is not known ahead

        BufferedSource source = response.body().source();
        MediaType mediaType = response.body().contentType();

        GzipSource gzipSource = new GzipSource(source);
        // Content-Length gave the compressed size and Content-Encoding no longer applies once the
        // body is decoded, so neither may stay.
        Headers headers = response.headers().newBuilder().removeAll("Content-Encoding").removeAll("Content-Length").build();

        // When the body has no content type, the rebuilt body defaults to HTML in UTF-8.
        String contentTypeStr = (mediaType == null) ? "text/html; charset=UTF-8" : mediaType.toString();

        RealResponseBody realResponse = new RealResponseBody(contentTypeStr, contentLength, Okio.buffer(gzipSource));

        return response.newBuilder()
                .headers(headers)
                .body(realResponse)
                .build();
    }
}
