/*
 * Holds the outcome of one call made for an ad provider request: a typed result, a message, an
 * error decoder, an integer status code, an optional extension and a list of response
 * interceptors. Subclasses supply the RequestBuilder behavior, while callers fill and read this
 * state through the final accessors.
 */
package evlenia;

import java.util.ArrayList;

public abstract class ApiCall<T> implements RequestBuilder<T> {

    @Nullable
    public T result;

    @Nullable
    public String message;

    @Nullable
    public ByteDecoder2<?> error;

    @NonNull
    public final AdProvider<?> request;

    public int code;

    @Nullable
    public Extension<Object> extension;

    @NonNull
    public final ArrayList<ResponseInterceptor<?,?>> extras;

    /**
     * The request is fixed at construction, the code starts at 1002 until setCode replaces it, and
     * extras starts as an empty list.
     */
    public ApiCall(@NonNull AdProvider<?> request) {
        this.extras = new ArrayList<>();
        this.request = request;
        this.code = 1002;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final void setError(@Nullable ByteDecoder2<?> error) {
        this.error = error;
    }

    @Nullable
    public final T getResult() {
        return result;
    }

    /**
     * Returns the field itself, so interceptors a caller adds go into this call's own list.
     */
    @NonNull
    public final ArrayList<ResponseInterceptor<?,?>> getExtras() {
        return extras;
    }

    @Nullable
    public final ByteDecoder2<?> getError() {
        return error;
    }

    public final void setResult(@Nullable T result) {
        this.result = result;
    }

    @NonNull
    public final AdProvider<?> getRequest() {
        return request;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    public final int getCode() {
        return code;
    }

    @Nullable
    public final Extension<Object> getExtension() {
        return this.extension;
    }

    public final void setExtension(@Nullable Extension<Object> extension) {
        this.extension = extension;
    }

    public final void setCode(int code) {
        this.code = code;
    }

}
