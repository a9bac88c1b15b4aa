/*
 * Sends a JSON string with OkHttp's asynchronous enqueue and reports the outcome through
 * Callback2. A network error passes the exception message on, a non-2xx reply passes its status
 * code as text, and a 2xx reply passes the body text.
 */
package evlenia;

import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Posts the power-news request body to the news endpoint (a setting) and hands back the reply text. */
public final class NetClient {
    /**
     * This field is static and mutable and is read on each post, so changing it affects later
     * requests only.
     */
    public static String newsUrl = "https://api.example/news";
    public static final NetClient instance = new NetClient();
    public final OkHttpClient client = new OkHttpClient();

    public interface Callback2<T> {
        void onSuccess(T body);

        void onFailure(String e);
    }

    public static NetClient getInstance() {
        return instance;
    }

    /**
     * Both callbacks run on an OkHttp worker thread, not the main thread, so UI work must be
     * posted back.
     */
    public void post(Context context, String body, Callback2<String> callback) {
        Request request = new Request.Builder().url(newsUrl)
                .post(RequestBody.create(body, MediaType.get("application/json; charset=utf-8"))).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // An IOException may carry a null message, so onFailure can receive null.
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A null body becomes ""; string() reads the body and closes it.
                String text = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    callback.onSuccess(text);
                } else {
                    // A failed reply reports only its status code, for example "404", and drops
                    // the body text.
                    callback.onFailure(String.valueOf(response.code()));
                }
            }
        });
    }
}
