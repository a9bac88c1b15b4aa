/*
 * Builds the Retrofit instance that RetrofitClient caches: an OkHttp client whose only added
 * interceptor attaches the session cookie, the current base URL, and Gson for converting bodies.
 * It runs once, when the lazy retrofit delegate is first read.
 */
package evlenia;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.jvm.functions.Function0;

@SourceDebugExtension("SMAP\nRetrofitClientNews.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RetrofitClientNews.kt\ncom/component/news/net/RetrofitClientNews$retrofit$2\n+ 2 OkHttpClient.kt\nokhttp3/OkHttpClient$Builder\n*L\n1#1,81:1\n563#2:82\n*S KotlinDebug\n*F\n+ 1 RetrofitClientNews.kt\ncom/component/news/net/RetrofitClientNews$retrofit$2\n*L\n32#1:82\n*E\n")
public final class RetrofitInitializer extends Lambda<Retrofit> implements Function0<Retrofit> {
    public static final RetrofitInitializer INSTANCE = new RetrofitInitializer();

    public RetrofitInitializer() {
        // Passes arity 0 to match the no-argument invoke.
        super(0);
    }

    @Override
    public final Retrofit invoke() {
        final OkHttpClient httpClient =
                new OkHttpClient.Builder()
                .addInterceptor(new CookieInterceptor())
                .build();
        final String baseUrl =
                RetrofitClient.access$getBaseUrl();
        // Retrofit.Builder throws IllegalArgumentException when the base URL is malformed or its
        // path does not end in a slash. That failure surfaces on the first access to the client or
        // the API.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
        .build();
    }
}
