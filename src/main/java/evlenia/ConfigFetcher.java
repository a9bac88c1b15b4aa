/*
 * Sends one asynchronous GET to countryUrl through the shared NetClient OkHttp client and answers
 * through Callback2 on OkHttp's callback thread. A 2xx reply hands back the body text. Any other
 * status hands back its code as a string. A transport error hands back the exception's message.
 */
package evlenia;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches the country lookup (its address is a setting, this machine by default) and hands back the reply text. */
public final class ConfigFetcher {
    public static String countryUrl = "http://127.0.0.1/";
    public static final ConfigFetcher instance = new ConfigFetcher();

    public interface Callback2<T> extends NetClient.Callback2<T> {
    }

    public static ConfigFetcher getInstance() {
        return instance;
    }

    public void fetch(Callback2<String> callback) {
        // countryUrl is read on each call, so a new address set beforehand applies to the next
        // fetch.
        Request request = new Request.Builder().url(countryUrl).build();
        NetClient.getInstance().client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so an error reply's body is consumed
                // too. A missing body counts as empty text.
                String text = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    callback.onSuccess(text);
                } else {
                    callback.onFailure(String.valueOf(response.code()));
                }
            }
        });
    }
}
