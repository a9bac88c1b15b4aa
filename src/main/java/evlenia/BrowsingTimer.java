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

    /** Start-up tasks by name; none is registered in this copy (their names are hidden). */
    public final java.util.Map<String, Runnable> tasks = new java.util.HashMap<>();

    /** Runs the task registered under this name once, after the delay (DeferredStartupTask). */
    public void scheduleOnce(String name, long delayMillis) {
        handler.postDelayed(() -> run(name), delayMillis);
    }

    /** Runs the task registered under this name; a name with no task runs nothing. */
    public void run(String name) {
        Runnable task = tasks.get(name);
        if (task != null) {
            task.run();
        }
    }

    public interface Listener {
    }
}
