/*
 * Sends one asynchronous GET to contentUrl over the shared NetClient OkHttp client and answers
 * through Callback2 on OkHttp's callback thread. A 2xx status hands back the body text. Any other
 * status hands back its code as a string. A failed call hands back the exception's message.
 */
package evlenia;

import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches the custom-content list (its address is a setting, this machine by default) and hands back the reply text. */
public final class ContentRequester {
    public static String contentUrl = "http://127.0.0.1/";
    public static final ContentRequester instance = new ContentRequester();

    public interface Callback2<T> extends NetClient.Callback2<T> {
    }

    public static ContentRequester getInstance() {
        return instance;
    }

    public void requestContent(Context context, Callback2<String> callback) {
        // contentUrl is read at each call, so changing it affects only later requests.
        Request request = new Request.Builder().url(contentUrl).build();
        NetClient.getInstance().client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the body fully and closes it, before the status is checked. A
                // missing body counts as empty text.
                String text = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    callback.onSuccess(text);
                } else {
                    // For example, a 404 reply reaches onFailure as "404", and its body is
                    // dropped.
                    callback.onFailure(String.valueOf(response.code()));
                }
            }
        });
    }
}
