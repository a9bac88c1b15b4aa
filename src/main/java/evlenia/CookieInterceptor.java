/*
 * Adds the session's Cookie header to each outgoing request, then reads the whole response body
 * into a string. It returns a copy of the response carrying a new body with the same content type.
 */
package evlenia;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Response;
import okhttp3.ResponseBody;

@SourceDebugExtension("SMAP\nOkHttpClient.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OkHttpClient.kt\nokhttp3/OkHttpClient$Builder$addInterceptor$2\n+ 2 RetrofitClientNews.kt\ncom/component/news/net/RetrofitClientNews$retrofit$2\n+ 3 CommonExt.kt\nweather/common/utils/CommonExt\n*L\n1#1,1079:1\n33#2,13:1080\n48#2,5:1095\n46#3,2:1093\n*S KotlinDebug\n*F\n+ 1 RetrofitClientNews.kt\ncom/component/news/net/RetrofitClientNews$retrofit$2\n*L\n45#1:1093,2\n*E\n")
public final class CookieInterceptor implements Interceptor {
    @Override
    @NotNull
    public final Response intercept(@NotNull final Chain chain) throws IOException {
        // Fails immediately with an exception if chain is null.
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The cookie value is fetched again for each request, so a changed session is used on the
        // next call.
        final Response response = chain.proceed(chain.request().newBuilder()
                .addHeader("Cookie", RetrofitClient.access$getCookieString(RetrofitClient.INSTANCE))
        .build());
        final ResponseBody body = response.body();
        // string() reads the body fully into memory and closes it, so the original body can no
        // longer be handed on. That is why a rebuilt body replaces it below.
        final String responseBodyString =
                body != null ? body.string() : null;
        // A null body becomes an empty body with no content type, so code reading the response
        // afterwards always gets a non-null body.
        final ResponseBody modifiedResponseBody =
                ResponseBody.Companion.create(body != null ? body.contentType() : null,
                                              responseBodyString != null ? responseBodyString : ""
                );
        return response.newBuilder()
                .body(modifiedResponseBody)
        .build();
    }
}
