/*
 * Keeps a count of screens currently between resume and pause and tells each registered Callback
 * of those two events. The lifecycle callbacks change the counter first and then notify, so a
 * callback already sees the updated count.
 */
package evlenia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the app's resumed screens; AppBootstrap registers its callbacks in the main process.
 */
public final class ActivityTracker {
    /**
     * Above zero means some screen is resumed; each pause undoes one resume.
     */
    public static final AtomicInteger resumedCount = new AtomicInteger();
    // waiting for a screen to come to the front (AdRequestLoader's delayed loads)
    public static final Set<Callback> pendingCallbacks = new CopyOnWriteArraySet<>();

    public interface Callback {
        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);
    }

    public static void unregister(Callback callback) {
        // Removing a callback that is not in the set does nothing.
        pendingCallbacks.remove(callback);
    }

    public static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            resumedCount.incrementAndGet();
            // The copy-on-write set lets a callback remove itself while this loop runs; the loop
            // carries on over the snapshot taken when it began.
            for (Callback callback : pendingCallbacks) {
                callback.onActivityResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            resumedCount.decrementAndGet();
            for (Callback callback : pendingCallbacks) {
                callback.onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override
        public void onActivityStarted(Activity activity) { }
        @Override
        public void onActivityStopped(Activity activity) { }
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override
        public void onActivityDestroyed(Activity activity) { }
    };
}
