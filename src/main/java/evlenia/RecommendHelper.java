package evlenia;

import android.content.Context;

/** Whether the task-complete page opens the recommended screen: at most once a day. */
public final class RecommendHelper {
    public static final String KEY_LAST_SHOWN = "recommend_last_shown";

    public static boolean shouldShow(Context context) {
        long last = Prefs.getLong(context, KEY_LAST_SHOWN, 0L);
        if (DateUtils.isSameDay(last, System.currentTimeMillis())) return false;
        Prefs.putValue(context, KEY_LAST_SHOWN, System.currentTimeMillis());
        return true;
    }
}
