package evlenia;

/**
 * A step of an ApiCall's interceptor chain (ApiCall.extras) over request type Q and result type R:
 * ResponseBodyReader's transform(ApiResult) is the one member a file gives it.
 */
public interface ResponseInterceptor<Q, R> {
    @Nullable
    R transform(@Nullable R source) throws Exception;
}
