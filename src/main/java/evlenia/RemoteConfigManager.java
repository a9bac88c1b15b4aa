/*
 * A process-wide wrapper around a remote config client. The first getInstance call builds it, sets
 * a minimum fetch interval and starts a fetch. On completion, onFetchComplete sets a persisted
 * flag, updates the in-memory fetched flag, then runs the caller's runnable and any queued
 * callbacks. runWhenReady starts a new fetch when not yet fetched, while runWhenFetched queues its
 * runnable. The getters read values from the client, with fallbacks for empty strings.
 */
package evlenia;

import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.peltalio.browser.PowerApplication;

import java.util.Calendar;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteConfigManager {
  /**
   * Preference key for the persisted "a fetch has completed" flag.
   */
  public static final String FETCHED_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * Volatile so that double-checked locking in getInstance publishes the constructed instance.
   */
  public static volatile RemoteConfigManager instance;

  /**
   * In-memory success flag; fetch clears it and it is set only on a successful completion.
   */
  public boolean fetched;

  public final RemoteConfigClient2 remoteConfig;

  /**
   * Runnables queued by runWhenFetched until the next fetch completes.
   */
  public CopyOnWriteArrayList<Runnable> pendingCallbacks;


  /**
   * Builds the settings, then starts the first fetch with no runnable.
   */
  public RemoteConfigManager() {
    remoteConfig = RemoteConfigClient2.getInstance();
    ConfigSettings configSettings = new ConfigSettings.ConfigSettingsBuilder()
        .setMinimumFetchInterval(36000L)
        .build();

    remoteConfig.setConfigSettings(configSettings);
    pendingCallbacks = new CopyOnWriteArrayList<>();

    // kickstart fetch
    fetch(null);
  }

  private void onFetchComplete(@Nullable Runnable runnable, Task<Boolean> task) {
    // Stored whatever the outcome, so wasFetched becomes true even after a failed fetch.
    Prefs.putValue(PowerApplication.appContext, FETCHED_KEY, true);
    if (task.isSuccessful()) {
      fetched = true;
    } else {
      final Exception exception = task.getException();
      if (exception != null) {
        com.blankj.utilcode.util.LogUtils.e(LOG_TAG,
            StringDecoder.decode(new byte[] {}, new byte[] {}) + exception);
      }
    }

    // Runs the caller's runnable before the queued callbacks.
    if (runnable != null) {
      runnable.run();
    }

    // Dispatch runnables
    ListIterator<Runnable> iterator = pendingCallbacks.listIterator();
    // The iterator walks a snapshot, so removing entries during the loop is allowed; callbacks
    // added meanwhile wait for a later completion.
    while (iterator.hasNext()) {
      final Runnable callback = iterator.next();
      if (callback != null) {
        callback.run();
        pendingCallbacks.remove(callback);
      }
    }
  }

  /**
   * Double-checked locking, so the constructor runs at most once.
   */
  public static RemoteConfigManager getInstance() {
    if (instance == null) {
      synchronized (RemoteConfigManager.class) {
        if (instance == null) {
          instance = new RemoteConfigManager();
        }
      }
    }
    return instance;
  }

  /**
   * prepare list value from RemoteConfig string
   */
  @Nullable
  public String[] splitList(@Nullable final String list) {
    // Returns null for null or empty input.
    if (TextUtils.isEmpty(list)) {
      return null;
    }

    // Strips every match of a decoded pattern, then splits on another decoded pattern; both are
    // treated as regular expressions.
    final String sanitized = list.replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
    return sanitized.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  /**
   * get last remote fetch formatted time
   */
  public String formatLastFetchTime() {
    final long lastFetchTime = remoteConfig.getInfo()
        .getLastFetchTime();
    // Uses an English-locale calendar set to the last fetch time in milliseconds.
    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
    calendar.setTimeInMillis(lastFetchTime);

    return DateFormat.format(StringDecoder.decode(new byte[] {}, new byte[] {}), calendar)
        .toString();
  }

  /**
   * Unlike runWhenFetched, this starts a new fetch when not yet fetched, and that fetch clears
   * fetched again.
   */
  public void runWhenReady(Runnable runnable) {
    if (fetched) {
      runnable.run();
    } else {
      fetch(runnable);
    }
  }

  /**
   * Null runnables are ignored. The runnable runs at once if the persisted flag or the in-memory
   * flag is set; otherwise it waits in pendingCallbacks for the next completed fetch.
   */
  public void runWhenFetched(Runnable runnable) {
    if (runnable == null) {
      return;
    }
    if (wasFetched()) {
      runnable.run();
    } else if (fetched) {
      runnable.run();
    } else {
      if (pendingCallbacks != null) {
        pendingCallbacks.add(runnable);
      }
    }
  }

  /**
   * Starts a remote fetch; the given runnable runs once it completes.
   */
  public void fetch(@Nullable Runnable runnable) {
    // Cleared before the request, so runWhenReady and runWhenFetched treat the manager as not
    // ready until completion.
    fetched = false;
    remoteConfig.fetchConfig()
        .addOnCompleteListener(task -> onFetchComplete(runnable, task));
  }

  public String getString(String key, String fallback) {
    String str = remoteConfig.getString(key);
    // An empty or null value falls back to the given default.
    if (!TextUtils.isEmpty(str)) {
      return str;
    }
    return fallback;
  }

  public boolean wasFetched() {
    return (boolean) Prefs.getValue(PowerApplication.appContext, FETCHED_KEY, false);
  }

  public Set<String> getAllKeys() {
    return remoteConfig.getKeysByPrefix("");
  }

  public Set<String> getKeysWithPrefix(String prefix) {
    return remoteConfig.getKeysByPrefix(prefix);
  }

  public boolean getBoolean(String key) {
    return remoteConfig.getBoolean(key);
  }

  public long getLongValue(String key, long fallback) {
    // An empty string value gives the fallback; otherwise the client's long conversion is used.
    return TextUtils.isEmpty(remoteConfig.getString(key)) ? fallback : remoteConfig.getLong(key);
  }
  public long getLongOrMinusOne(String key) {
    return getLongValue(key, -1L);
  }
  public String getStringOrEmpty(String key) {
    return getString(key, "");
  }
  public boolean hasFetchedOnce() {
    // True once the client reports a positive last fetch time.
    return remoteConfig.getInfo().getLastFetchTime() > 0L;
  }
}
