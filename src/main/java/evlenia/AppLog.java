/*
 * Static pass-throughs to android.util.Log at debug, warning and error levels; error also hands
 * the throwable to Log.e so its stack trace is logged.
 */
package evlenia;

import android.util.Log;

/**
 * The app's log calls, handed to android.util.Log.
 */
public final class AppLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
