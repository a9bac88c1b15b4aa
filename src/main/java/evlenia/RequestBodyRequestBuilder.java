/*
 * Fluent builder for a RequestBody provider on top of ApiCall. Each with method stores its
 * argument through an inherited setter and returns this, so calls can be chained. build then casts
 * the result of createProvider to AdProvider<RequestBody>.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RequestBodyRequestBuilder extends ApiCall<RequestBody> {

    public RequestBodyRequestBuilder(@NonNull AdProvider<RequestBody> provider) {
        super(provider);
    }

    @NonNull
    @Override
    public RequestBuilder<RequestBody> withValue(@NonNull RequestBody value) {
        setResult(value);
        return this;
    }

    @NonNull
    @Override
    public RequestBuilder<RequestBody> withInterceptor(@Nullable Middleware<?> hook) {
        addInterceptor(hook);
        return this;
    }

    @NonNull
    @Override
    public RequestBuilder<RequestBody> withExtension(@Nullable Extension<?> extension) {
        // Unchecked cast: the extension's type argument is not verified here.
        setExtension((Extension<Object>) extension);
        return this;
    }

    @NonNull
    @Override
    public RequestBuilder<RequestBody> withCodec(@Nullable Codec<?, ?> codec) {
        // A null codec is ignored rather than added to the list.
        if (codec != null) {
            getCodecs().add(codec);
        }
        return this;
    }

    @NonNull
    @Override
    public RequestBuilder<RequestBody> withMessage(@NonNull String error) {
        setMessage(error);
        return this;
    }

    @NonNull
    @Override
    public AdProvider<RequestBody> build() {
        return (AdProvider<RequestBody>) createProvider();
    }

    @NonNull
    @Override
    public RequestBuilder<RequestBody> withCode(int code) {
        setCode(code);
        return this;
    }
}
