/*
 * OkHttp interceptor that inspects a request before passing it down the chain, then inspects the
 * response and returns the same Response object. It composes text from the method, URL, protocol,
 * headers, body length and content type. A body is read only when it is present, not
 * content-encoded according to isEncoded, and judged plaintext by ContentChecker. The call to the
 * rest of the chain is timed in milliseconds between the request and response phases.
 */
package evlenia;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okhttp3.Response;
import okhttp3.internal.http.HttpHeaders;

public final class LoggingInterceptor implements Interceptor {

    /**
     * Fallback charset used whenever a body's media type declares none; it is resolved once, when
     * the class loads.
     */
    public static final Charset DEFAULT_CHARSET = Charset.forName(StringDecoder5.decode(new byte[]{}, new byte[]{}));

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        StringDecoder5.decode(new byte[]{}, new byte[]{});
        StringDecoder5.decode(new byte[]{}, new byte[]{});
        final Request request = chain.request();
        // log request
        final RequestBody requestBody = request.body();
        Protocol protocol;
        Intrinsics.stringPlus(StringDecoder5.decode(new byte[]{}, new byte[]{}), request.method());
        Intrinsics.stringPlus(StringDecoder5.decode(new byte[]{}, new byte[]{}), request.url());
        final boolean hasRequestBody = requestBody != null;
        // connection() is null for application interceptors, which run before a connection exists,
        // so the protocol falls back to HTTP/1.1.
        final Connection connection = chain.connection();
        if (connection != null) {
            protocol = connection.protocol();
        } else {
            protocol = Protocol.HTTP_1_1;
        }
        Intrinsics.stringPlus(StringDecoder5.decode(new byte[]{}, new byte[]{}), protocol);
        // Headers.toString ends each header with a newline; trimming removes the trailing one, so
        // an empty header set becomes an empty string and takes the substitute text.
        final String headerText = kotlin.text.StringsKt.trim(request.headers().toString()).toString();
        Intrinsics.stringPlus(StringDecoder5.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(headerText) ? StringDecoder5.decode(new byte[]{}, new byte[]{}) : headerText);
        if (hasRequestBody) {
            Intrinsics.checkNotNull(requestBody);
            long contentLength = requestBody.contentLength();
            Object contentLengthString;
            // OkHttp reports -1 for an unknown length, so 0 and -1 each get their own descriptive
            // text and any other value is used as the number itself.
            if (contentLength == 0) {
                contentLengthString = StringDecoder5.decode(new byte[]{}, new byte[]{});
            } else if (contentLength == -1) {
                contentLengthString = StringDecoder5.decode(new byte[]{}, new byte[]{});
            } else {
                contentLengthString = contentLength;
            }
            Intrinsics.stringPlus(StringDecoder5.decode(new byte[]{}, new byte[]{}), contentLengthString);
            if (requestBody.contentType() != null) {
                Intrinsics.stringPlus(StringDecoder5.decode(new byte[]{}, new byte[]{}), requestBody.contentType());
            } else {
                StringDecoder5.decode(new byte[]{}, new byte[]{});
            }
        }
        if (!hasRequestBody) {
            StringDecoder5.decode(new byte[]{}, new byte[]{});
        } else if (isEncoded(request.headers())) {
            StringDecoder5.decode(new byte[]{}, new byte[]{});
        } else {
            long contentLength = requestBody == null ? 0L : requestBody.contentLength();
            // Bodies of 1024000 bytes or more are not read; an unknown length of -1 passes this
            // check, so a body of unknown size is still written into the buffer.
            if (contentLength < 1024000L) {
                final Buffer requestBuffer = new Buffer();
                Intrinsics.checkNotNull(requestBody);
                // Serializes the whole body into a separate buffer; the request object itself is
                // passed on unchanged.
                requestBody.writeTo(requestBuffer);
                Charset charset = LoggingInterceptor.DEFAULT_CHARSET;
                final MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // Returns the charset named in the media type, or the default passed in when
                    // it names none.
                    charset = contentType.charset(charset);
                    Intrinsics.checkNotNull(charset);
                }
                if (ContentChecker.INSTANCE.isPlaintext(requestBuffer)) {
                    Intrinsics.stringPlus(StringDecoder5.decode(new byte[]{}, new byte[]{}), requestBuffer.readString(charset));
                } else {
                    StringDecoder5.decode(new byte[]{}, new byte[]{});
                    requestBody.contentLength();
                    StringDecoder5.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        // response
        final long startNs = System.nanoTime();
        final Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            throw e;
        }
        // The elapsed time covers only proceed, meaning the rest of the chain and the network
        // exchange; for example, 2,500,000 ns becomes 2 ms because the conversion truncates.
        final long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        Intrinsics.stringPlus(StringDecoder5.decode(new byte[]{}, new byte[]{}), tookMs);
        Intrinsics.stringPlus(StringDecoder5.decode(new byte[]{}, new byte[]{}), response.request().method());
        Intrinsics.stringPlus(StringDecoder5.decode(new byte[]{}, new byte[]{}), response.code());
        final String message = response.message();
        Intrinsics.stringPlus(StringDecoder5.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(message) ? StringDecoder5.decode(new byte[]{}, new byte[]{}) : message);
        // promisesBody is false when the response cannot carry a body, such as a response to HEAD
        // or a 204 or 304 status, so nothing is read.
        if (!HttpHeaders.promisesBody(response)) {
            StringDecoder5.decode(new byte[]{}, new byte[]{});
        } else {
            if (isEncoded(response.headers())) {
                StringDecoder5.decode(new byte[]{}, new byte[]{});
            } else {
                final ResponseBody responseBody = response.body();
                Intrinsics.checkNotNull(responseBody);
                final long bodyLength = responseBody.contentLength();
                Object bodyLengthString;
                if (bodyLength == 0L) {
                    bodyLengthString = StringDecoder5.decode(new byte[]{}, new byte[]{});
                } else if (bodyLength == -1L) {
                    bodyLengthString = StringDecoder5.decode(new byte[]{}, new byte[]{});
                } else {
                    bodyLengthString = bodyLength;
                }
                Intrinsics.stringPlus(StringDecoder5.decode(new byte[]{}, new byte[]{}), bodyLengthString);
                final BufferedSource source = responseBody.source();
                // Requesting Long.MAX_VALUE bytes pulls the entire body into the source's buffer
                // without consuming it, so the caller can still read it from the returned
                // response.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                final Buffer buffer = source.getBuffer();
                Charset charset = LoggingInterceptor.DEFAULT_CHARSET;
                final MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                    Intrinsics.checkNotNull(charset);
                    Intrinsics.stringPlus(StringDecoder5.decode(new byte[]{}, new byte[]{}), contentType);
                } else {
                    StringDecoder5.decode(new byte[]{}, new byte[]{});
                }
                if (!ContentChecker.INSTANCE.isPlaintext(buffer)) {
                    StringDecoder5.decode(new byte[]{}, new byte[]{});
                    buffer.size();
                    StringDecoder5.decode(new byte[]{}, new byte[]{});
                } else if (bodyLength != 0L) {
                    // Reading from a clone leaves the buffered bytes in place for the downstream
                    // reader; an empty body is skipped.
                    buffer.clone().readString(charset);
                }
            }
        }
        return response;
    }

    /**
     * Reports true only when the header looked up by the decoded name is present and its value
     * does not start with the decoded prefix, compared case-insensitively; a missing header means
     * not encoded.
     */
    public final boolean isEncoded(Headers headers) {
        final String contentEncoding = headers.get(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        return contentEncoding != null && !StringUtils2.startsWith(contentEncoding, StringDecoder5.decode(new byte[]{}, new byte[]{}), true);
    }

}
