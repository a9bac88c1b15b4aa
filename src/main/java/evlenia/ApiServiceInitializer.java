/*
 * Zero-argument function that creates the NewsApi service from the shared Retrofit instance;
 * RetrofitClient's lazy apiService delegate runs it once.
 */
package evlenia;

import kotlin.jvm.functions.Function0;

public final class ApiServiceInitializer extends Lambda<NewsApi> implements Function0<NewsApi> {
    public static final ApiServiceInitializer INSTANCE = new ApiServiceInitializer();
    public ApiServiceInitializer() {
        // Passes arity 0 to match the no-argument invoke.
        super(0);
    }

    @Override
    public final NewsApi invoke() {
        return RetrofitClient.access$getRetrofitClient(RetrofitClient.INSTANCE).create(NewsApi.class);
    }
}
