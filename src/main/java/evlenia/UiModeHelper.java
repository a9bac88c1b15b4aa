/*
 * Maps the system UI mode type to a DeviceType: normal mode gives MOBILE, television gives CTV and
 * any other mode gives OTHER. init must first store a manager from a non-null Context, since
 * getDeviceType reads that static field.
 */
package evlenia;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public final class UiModeHelper {
    public static UiModeManager uiModeManager;

    public static DeviceType getDeviceType() {
        switch (uiModeManager.getCurrentModeType()) {
            case Configuration.UI_MODE_TYPE_NORMAL:
                return DeviceType.MOBILE;
            case Configuration.UI_MODE_TYPE_TELEVISION:
                return DeviceType.CTV;
            default:
                return DeviceType.OTHER;
        }
    }

    public static void init(Context context) {
        // A null context is ignored, leaving any previously stored manager in place.
        if (context!=null)
            uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
    }
}
