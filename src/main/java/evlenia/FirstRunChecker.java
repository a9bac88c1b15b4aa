/*
 * Compares the app's version code with the one stored in private shared preferences, sets the
 * static upgraded and isFreshInstall flags, and then stores the current code. The getters only
 * report those flags after checkVersion has run.
 */
package evlenia;

import android.content.Context;

public class FirstRunChecker {
    public static boolean upgraded;
    public static boolean isFreshInstall;

    public static void checkVersion() {
        upgraded = false;
        int currentVersion = AppEnvironment.getVersionCode();
        String versionKey = StringDecoder.decode(new byte[0], new byte[0]);
        int lastVersion = AppEnvironment.getContext()
                .getSharedPreferences(StringDecoder.decode(new byte[0], new byte[0]), Context.MODE_PRIVATE)
                .getInt(versionKey, 0);
        // A negative stored value, or one above the current code (for example 9 when running 7),
        // returns early without saving and leaves upgraded false; isFreshInstall is only ever set
        // true.
        if (lastVersion < 0 || lastVersion > currentVersion) {
            return;
        }
        if (lastVersion == 0) {
            isFreshInstall = true;
        }
        if (lastVersion != 0 && lastVersion != currentVersion) {
            upgraded = true;
        }
        String savedVersionKey = StringDecoder.decode(new byte[0], new byte[0]);
        AppEnvironment.getContext()
                .getSharedPreferences(StringDecoder.decode(new byte[0], new byte[0]), Context.MODE_PRIVATE)
                .edit()
                .putInt(savedVersionKey, currentVersion)
                .apply();
    }

    public static boolean isUpgraded() {
        return upgraded;
    }

    public static boolean isFreshInstall() {
        return isFreshInstall;
    }
}
