package evlenia;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** Whether the app may show a pop-up over other apps. */
public final class PopupHelper {
    public static boolean canShow(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
