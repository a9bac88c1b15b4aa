/* Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig, which the
 * app calls under this name): fetches one JSON object of key -> value from the config server named by
 * the setting `endpoint` (system property remote.config.url), at most once per minimum fetch interval,
 * keeps the values in memory and completes the fetch Task on the main thread. */
package evlenia;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class RemoteConfigClient2 {
    public static String endpoint = System.getProperty("remote.config.url");
    static RemoteConfigClient2 instance; // tests start a fresh client by clearing it
    private long minimumFetchIntervalSeconds = 12 * 60 * 60;
    /**
     * Fetched values are held only in memory, so a new process starts with every getter giving its
     * default, whereas Firebase Remote Config keeps fetched values on disk.
     */
    private String values = "{}";
    /**
     * Starts at 0 in every process, so the first fetch after a start is never throttled, whereas
     * Firebase remembers its last fetch across restarts.
     */
    private long lastFetchTime;

    public static synchronized RemoteConfigClient2 getInstance() {
        if (instance == null) {
            instance = new RemoteConfigClient2();
        }
        return instance;
    }

    public void setConfigSettings(ConfigSettings settings) {
        minimumFetchIntervalSeconds = settings.minimumFetchIntervalSeconds;
    }

    public Task<Boolean> fetchConfig() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        Handler main = new Handler(Looper.getMainLooper());
        long last = getInfo().getLastFetchTime();
        if (last > 0 && System.currentTimeMillis() - last < minimumFetchIntervalSeconds * 1000L) {
            main.post(() -> source.setResult(false));
            return source.getTask();
        }
        if (endpoint == null) {
            main.post(() -> source.setException(new IllegalStateException("no config endpoint set")));
            return source.getTask();
        }
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(endpoint).build()).execute()) {
                if (!response.isSuccessful()) throw new IllegalStateException("config fetch: HTTP " + response.code());
                String body = response.body().string();
                new JSONObject(body);
                synchronized (this) {
                    values = body;
                    lastFetchTime = System.currentTimeMillis();
                }
                main.post(() -> source.setResult(true));
            } catch (Exception e) {
                main.post(() -> source.setException(e));
            }
        }).start();
        return source.getTask();
    }

    private synchronized JSONObject values() {
        try {
            return new JSONObject(values);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public String getString(String key) {
        return values().optString(key, "");
    }

    public boolean getBoolean(String key) {
        return values().optBoolean(key, false);
    }

    public long getLong(String key) {
        return values().optLong(key, 0L);
    }

    public double getDouble(String key) {
        return values().optDouble(key, 0d);
    }

    public Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (Iterator<String> it = values().keys(); it.hasNext(); ) {
            String key = it.next();
            if (key.startsWith(prefix)) keys.add(key);
        }
        return keys;
    }

    public synchronized Info getInfo() {
        return new Info(lastFetchTime);
    }

    public static class Info {
        private final long lastFetchTime;

        Info(long lastFetchTime) {
            this.lastFetchTime = lastFetchTime;
        }

        public long getLastFetchTime() {
            return lastFetchTime;
        }
    }
}
