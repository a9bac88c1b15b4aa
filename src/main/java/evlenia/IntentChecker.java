package evlenia;

import android.content.Context;

/** Whether the compact widget's button opens one of the app's own screens (the router's fallback screen). */
public class IntentChecker {
    public static boolean canHandleIntent(Context context) {
        return AppConfig.getInstance().fallbackClass != null;
    }
}
