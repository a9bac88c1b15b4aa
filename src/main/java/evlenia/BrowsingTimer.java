package evlenia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The analytics manager's timer. ActivityLifecycleTracker posts message 7 when the app goes to the
 * background and removes it when a screen starts again: once it runs (30 s in the background) the
 * session is over, so the next screen start reports a new session.
 */
public class BrowsingTimer {
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 7) {
                ActivityLifecycleTracker.sessionReported = false;
                ActivityLifecycleTracker.excludedReported = false;
            }
        }
    };

    /** Called when the app goes to the background over a minute after the last time; nothing is queued to flush in this copy. */
    public void scheduleFlushIfStale() {
    }

    public interface Listener {
    }
}
