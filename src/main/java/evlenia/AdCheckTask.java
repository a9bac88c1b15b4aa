package evlenia;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Waits for a prefetched ad of one unit: reports "200" as soon as the ad cache holds it, "408" when
 * the time-out runs out first (a time-out of 0 checks once).
 */
public class AdCheckTask {
    public static final long CHECK_INTERVAL_MS = 200L;

    public interface CheckCallback {
        void onResult(String resultCode, String message);
    }

    public final String unitId;
    public final long timeoutMs;
    public final CheckCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long deadline;

    public AdCheckTask(String unitId, long timeoutMs, CheckCallback callback) {
        this.unitId = unitId;
        this.timeoutMs = timeoutMs;
        this.callback = callback;
    }

    public void start() {
        deadline = SystemClock.uptimeMillis() + timeoutMs;
        handler.post(this::check);
    }

    public void check() {
        if (PrefetchManager2.getInstance().hasCachedEntry(unitId)) {
            callback.onResult("200", "ok");
        } else if (SystemClock.uptimeMillis() >= deadline) {
            callback.onResult("408", "timeout");
        } else {
            handler.postDelayed(this::check, CHECK_INTERVAL_MS);
        }
    }
}
