package evlenia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the app's activities: tells its callback when the first screen starts (the app comes
 * to the front), when the last one stops, and each time a screen resumes.
 */
public class ActivityWatcher implements Application.ActivityLifecycleCallbacks {

    public interface Callback {
        void onEnter(Activity activity);
        void onLeave();
        void onActivityResumed(Activity activity);
    }

    public Callback callback;
    public int startedCount;

    public void register(Application app, Callback callback) {
        this.callback = callback;
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1 && callback != null) callback.onEnter(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0 && callback != null) callback.onLeave();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (callback != null) callback.onActivityResumed(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override
    public void onActivityPaused(Activity activity) { }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override
    public void onActivityDestroyed(Activity activity) { }
}
