package evlenia;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that are open, as the base activity registers them, so a screen can close others.
 */
public class ActivityStack {
    public static final ActivityStack instance = new ActivityStack();
    public final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public synchronized void register(Activity activity) {
        activities.add(activity);
    }

    public synchronized void unregister(Activity activity) {
        activities.remove(activity);
    }

    public synchronized void finishActivity(Class<?> activityClass) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == activityClass && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
