package evlenia;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

/** Whether this device lets the app open its pop-up screens from the background. */
public class DeviceUtils {
    public static boolean isSupported() {
        return isSupported(AppEnvironment.getContext());
    }

    public static boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || (context != null && Settings.canDrawOverlays(context));
    }

    /** Whether the system runs in night mode (the splash screens pick their bar icons by it). */
    public static boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
