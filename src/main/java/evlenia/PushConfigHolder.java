/*
 * Holds the current push parameters as one static ColorInfo. setParams replaces it only when
 * validateParams accepts all four values; otherwise the previous one stays. getCurrent returns the
 * EMPTY sentinel of -1s and an empty URL while current is null.
 */
package evlenia;

import android.text.TextUtils;

public class PushConfigHolder {
    public static int defaultId = -1;
    public static ColorInfo current;
    public static ColorInfo EMPTY = new ColorInfo(-1, -1, -1, "");

    public static ColorInfo getCurrent() {
        ColorInfo current = PushConfigHolder.current;
        if (current == null) {
            return EMPTY;
        }
        return current;
    }

    public static void setParams(int id, int pid, int mId, String pushUrl) {
        if (!validateParams(id, pid, mId, pushUrl)) {
            logError("params");
        } else {
            current = new ColorInfo(id, pid, mId, pushUrl);
        }
    }

    public static void logError(String msg) {
    }

    /**
     * Checks id, pid, mId and then pushUrl, and reports only the first failure. For example, a pid
     * of -1 logs "pid", and a null or empty pushUrl fails.
     */
    public static boolean validateParams(int id, int pid, int mId, String pushUrl) {
        String paramName;
        if (!isNonNegative(id)) {
            paramName = "";
        } else if (!isNonNegative(pid)) {
            paramName = "pid";
        } else if (!isNonNegative(mId)) {
            paramName = "mid";
        } else if (TextUtils.isEmpty(pushUrl)) {
            paramName = "pushUrl";
        } else {
            return true;
        }
        logError(paramName);
        return false;
    }

    public static boolean isNonNegative(int value) {
        return value >= 0;
    }
}
