/*
 * Reads and writes one boolean flag, proxy_notification_initialized (false by default), in the
 * private shared preferences file named by PREFS_NAME.
 */
package evlenia;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

public final class ProxyNotificationPrefs {
  public static final String PREFS_NAME = "com.google.firebase.messaging";

  @WorkerThread
  public static boolean isProxyNotificationInitialized(Context context) {
    return getPrefs(context).getBoolean(/* key= */"proxy_notification_initialized", false);
  }

  @WorkerThread
  public static void setProxyNotificationInitialized(Context context, boolean isInitialized) {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putBoolean(/* key= */"proxy_notification_initialized", isInitialized);
    // apply() updates the in-memory value at once and writes to disk in the background, so later
    // reads in this process see the new value.
    editor.apply();
  }

  public static SharedPreferences getPrefs(Context context) {
    Context cxtInstance = context.getApplicationContext();
    if (cxtInstance == null) {
      cxtInstance = context;
    }
    return cxtInstance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }
}
