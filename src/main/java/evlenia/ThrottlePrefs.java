package evlenia;

import android.content.Context;
import android.content.SharedPreferences;

/** How many notifications a cross-promotion job has shown and when the last one showed, per preferences file and key. */
public final class ThrottlePrefs {

    static SharedPreferences prefs(String name) {
        return AppEnvironment.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static long getLastShownTime(String name, String key, long defaultValue) {
        return prefs(name).getLong(key + "_time", defaultValue);
    }

    public static void setLastShownTime(String name, String key, long value) {
        prefs(name).edit().putLong(key + "_time", value).apply();
    }

    public static int getShownCount(String name, String key, int defaultValue) {
        return prefs(name).getInt(key + "_count", defaultValue);
    }

    public static void setShownCount(String name, String key, int value) {
        prefs(name).edit().putInt(key + "_count", value).apply();
    }
}
