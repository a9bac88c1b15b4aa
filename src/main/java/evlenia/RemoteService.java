/*
 * One shared OkHttpClient fetches a page of the media list synchronously. fetchPage adds pageSize
 * and pageNum as query parameters to mediaUrl and returns the whole reply body as text.
 */
package evlenia;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches one page of the media list from the media endpoint (a setting) and hands back the reply text. */
public final class RemoteService {
    public static String mediaUrl = "https://api.example/media";
    public static final RemoteService instance = new RemoteService();
    public final OkHttpClient client = new OkHttpClient();

    public static RemoteService getInstance() {
        return instance;
    }

    /**
     * Blocks the calling thread. A non-2xx reply or a missing body throws an IOException whose
     * message is the status code, such as "404".
     */
    public String fetchPage(int pageSize, int pageNum) throws IOException {
        HttpUrl url = HttpUrl.get(mediaUrl).newBuilder()
                .addQueryParameter("pageSize", String.valueOf(pageSize))
                .addQueryParameter("pageNum", String.valueOf(pageNum)).build();
        // try-with-resources closes the response after the body is read, which releases the
        // connection.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException(String.valueOf(response.code()));
            }
            return response.body().string();
        }
    }
}
