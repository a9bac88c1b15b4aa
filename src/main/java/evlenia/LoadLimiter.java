package evlenia;

import android.content.Context;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds back loads of the main slot's ad type for PrefetchManager2's refresh interval after a
 * failed load of that type; a load that succeeds lifts it.
 */
public final class LoadLimiter {
    public static final LoadLimiter instance = new LoadLimiter();
    public final Map<String, Long> failedAt = new ConcurrentHashMap<>();

    public static LoadLimiter getInstance() {
        return instance;
    }

    public boolean canLoad(Context context, String type) {
        Long time = type == null ? null : failedAt.get(type);
        return time == null || SystemClock.elapsedRealtime() - time >= PrefetchManager2.REFRESH_INTERVAL_MS;
    }

    public void recordLoaded(Context context, String type) {
        if (type != null) {
            failedAt.remove(type);
        }
    }

    public void recordFailed(Context context, String type) {
        if (type != null) {
            failedAt.put(type, SystemClock.elapsedRealtime());
        }
    }
}
