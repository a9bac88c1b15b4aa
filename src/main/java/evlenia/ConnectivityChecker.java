package evlenia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The ad SDK's settings and counters under the name its callers use: the remote JSON configs
 * (EventReporter's switches and sampling percentages; AdEngine's ad matching: the test-group
 * config when one is set, else the default one), the app id, per-key counters kept in Prefs with
 * a day key for once-a-day sampling, the clock, and the network state InterstitialAd and
 * PrefetchManager2 check.
 */
public final class ConnectivityChecker {
    public static final ConnectivityChecker INSTANCE = new ConnectivityChecker();

    public static ConnectivityChecker getInstance() {
        return INSTANCE;
    }

    public String getConfigJson() {
        return RemoteConfigManager.getInstance().getStringOrEmpty("event_report_config");
    }

    public String getCachedConfig() {
        return RemoteConfigManager.getInstance().getStringOrEmpty("ad_test_config");
    }

    public String getDefaultConfig() {
        return RemoteConfigManager.getInstance().getStringOrEmpty("ad_default_config");
    }

    /** True when a test-group config is set: AdEngine then matches by its index list. */
    public boolean isAvailable() {
        return !TextUtils.isEmpty(getCachedConfig());
    }

    public String getAppId() {
        return AppEnvironment.getContext().getPackageName();
    }

    /** Adds delta to the counter under key and returns the new count. */
    public long incrementCounter(String key, long delta) {
        Context context = AppEnvironment.getContext();
        long count = Prefs.getLong(context, key, 0L) + delta;
        Prefs.putValue(context, key, count);
        return count;
    }

    public String getSampleKey() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(getTimeMillis()));
    }

    public long getTimeMillis() {
        return System.currentTimeMillis();
    }

    public boolean isConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isAvailable();
    }

    public boolean isWifi() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** True when Data Saver restricts this app's background data (PrefetchManager2 then refreshes nothing). */
    public boolean isRestricted() {
        ConnectivityManager manager = manager();
        return manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && manager.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    private NetworkInfo activeNetwork() {
        ConnectivityManager manager = manager();
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    private ConnectivityManager manager() {
        return (ConnectivityManager) AppEnvironment.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
