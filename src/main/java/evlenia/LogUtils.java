/*
 * Debug lines go to Logcat under LogUtils; errors pass unchanged to Analytics.logTripleA.
 */
package evlenia;

public class LogUtils {
    public static void log(String message) {
        android.util.Log.d("LogUtils", message);
    }

    public static void logError(String name, String source, String message) {
        Analytics.logTripleA(name, source, message);
    }
}
