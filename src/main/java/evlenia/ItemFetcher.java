package evlenia;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the quiz questions (the app's assets/quiz.json) and hands them to its callback.
 */
public class ItemFetcher {
    public static final String ASSET = "quiz.json";

    public interface LoadCallback {
        void onLoaded(List<QuizBean> items);
    }

    public final LoadCallback callback;

    public ItemFetcher(LoadCallback callback) {
        this.callback = callback;
    }

    // Reads on a background thread.
    public void load() {
        new Thread(this::fetchi).start();
    }

    // Reads on the calling thread.
    public void fetchi() {
        List<QuizBean> items = null;
        Context context = BrowserApp.getContext();
        try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8)) {
            items = Arrays.asList(new Gson().fromJson(reader, QuizBean[].class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null) {
            callback.onLoaded(items);
        }
    }
}
