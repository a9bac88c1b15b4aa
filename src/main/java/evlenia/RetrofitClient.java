/*
 * Holds the app's single Retrofit client and NewsApi service, plus the base URL and the cookie
 * source that the initializer and interceptor read. Both the client and the service are created
 * lazily, on first use, through the initializer singletons.
 */
package evlenia;

import retrofit2.Retrofit;

@SourceDebugExtension("SMAP\nRetrofitClientNews.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RetrofitClientNews.kt\ncom/component/news/net/RetrofitClientNews\n+ 2 CommonExt.kt\nweather/common/utils/CommonExt\n*L\n1#1,81:1\n45#2,3:82\n*S KotlinDebug\n*F\n+ 1 RetrofitClientNews.kt\ncom/component/news/net/RetrofitClientNews\n*L\n72#1:82,3\n*E\n")
public final class RetrofitClient {
    @NotNull public static final RetrofitClient INSTANCE = new RetrofitClient();
    
    /**
     * Read only once, when the Retrofit instance is first built; reassigning it afterwards does
     * not affect the cached client.
     */
    @NotNull public static String baseUrl = "https://api.example/";

    @NotNull public static final Lazy retrofitClient$delegate;

    @NotNull public static final Lazy apiService$delegate;

    public final String getCookieString() {
        return SessionManager.Companion.getInstance().getCookie();
    }

    public final Retrofit getRetrofitClient() {
        return (Retrofit)retrofitClient$delegate.getValue();
    }

    @NotNull
    public final NewsApi getApiService() {
        return (NewsApi)apiService$delegate.getValue();
    }

    static {
        // Kotlin's default lazy is synchronized, so even concurrent first calls build one Retrofit
        // and one NewsApi. Reading apiService triggers the retrofit delegate if it has not run
        // yet.
        retrofitClient$delegate = LazyKt.lazy(RetrofitInitializer.INSTANCE);
        apiService$delegate = LazyKt.lazy(ApiServiceInitializer.INSTANCE);
    }

    /**
     * Static bridges that forward to the members above, used by the initializer and the
     * interceptor.
     */
    public static final Retrofit access$getRetrofitClient(RetrofitClient $this) {
        return $this.getRetrofitClient();
    }

    public static final String access$getBaseUrl() {
        return baseUrl;
    }

    public static final String access$getCookieString(RetrofitClient $this) {
        return $this.getCookieString();
    }
}
