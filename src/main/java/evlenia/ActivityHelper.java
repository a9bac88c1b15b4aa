/*
 * Static helper that takes an activity registry entry and an Android activity.
 */
package evlenia;

import android.app.Activity;

public final class ActivityHelper {

    public static void bindActivity(ActivityRegistry.Entry manager, Activity activity) {
    }
}
