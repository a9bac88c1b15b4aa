/*
 * Turns per-activity start and stop callbacks into app-wide foreground and background
 * notifications for a shared list of listeners. register installs one callback on the Application
 * that counts started activities. The first start fires onForeground on every listener, and the
 * return to zero fires onBackground. addListener and both notification loops lock the listeners
 * list, so an addition never interleaves with an iteration.
 */
package evlenia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public class AppLifecycleObserver {
    public interface Listener {
        void onForeground();
        void onBackground();
    }

    public static final ArrayList<Listener> listeners = new ArrayList<>();

    public static void addListener(Listener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public static void register(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities between start and stop. Going from activity A to B runs B's start
            // (count 2) before A's stop (count 1), so no background event fires between them.
            public int startedCount = 0;

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                // Only the change from 0 to 1 notifies, so later starts while the app is already
                // visible stay silent.
                if (startedCount == 1) {
                    synchronized (listeners) {
                        for (Listener listener: listeners) {
                            listener.onForeground();
                        }
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                if (startedCount == 0) {
                    synchronized (listeners) {
                        for (Listener listener: listeners) {
                            listener.onBackground();
                        }
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override
            public void onActivityResumed(Activity activity) { }
            @Override
            public void onActivityPaused(Activity activity) { }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override
            public void onActivityDestroyed(Activity activity) { }
        });
    }
}
