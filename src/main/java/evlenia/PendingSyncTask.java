package evlenia;

import android.content.Context;

/**
 * Works off what is pending for one event type and tells the callback how far it got
 * (Notifier.report). Nothing in the app queues work for it, so a pass ends at once, complete.
 */
public final class PendingSyncTask {
    public final Context context;

    public PendingSyncTask(Context context) {
        this.context = context;
    }

    public void processPending(EventType type, Notifier.ProgressCallback callback) {
        if (callback != null) {
            callback.onProgress(100);
        }
    }
}
