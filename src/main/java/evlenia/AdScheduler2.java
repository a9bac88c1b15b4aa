package evlenia;

import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import java.util.ArrayList;

/**
 * The scheduler of the secondary scans (big files, APKs, duplicate files: BigFileScanner,
 * SizeCalculator, AdLoadTask2). Their results come from the buckets the deep clean stores in
 * ResultCache; a scan asked for before its bucket is there is answered once the deep clean's
 * completion has run (posted after it on the main thread), and its callback reads the bucket.
 * cancelSchedule drops an answer not yet delivered. running is set while a deep clean runs.
 */
public final class AdScheduler2 {
    public static final AdScheduler2 instance = new AdScheduler2();
    public volatile boolean running;
    public final ArrayMap<ScanCategory, LoadCallback> scheduled = new ArrayMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(ScanCategory category, LoadCallback callback) {
        synchronized (scheduled) {
            scheduled.put(category, callback);
        }
        handler.post(() -> {
            LoadCallback pending;
            synchronized (scheduled) {
                pending = scheduled.get(category) == callback ? scheduled.remove(category) : null;
            }
            if (pending != null) {
                pending.onCompleted(category, new ArrayList<AdResult>(), false);
            }
        });
    }

    public void cancelSchedule(ScanCategory category) {
        synchronized (scheduled) {
            scheduled.remove(category);
        }
    }
}
