/*
 * Classifies the device as CTV in television UI mode, MOBILE in normal mode, and OTHER in any
 * other mode or before init has stored a UiModeManager.
 */
package evlenia;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public final class UiModeDetector {

    public static UiModeManager uiModeManager;

    /**
     * A null context leaves any earlier manager in place.
     */
    public static void init(Context ctx) {
        if (ctx != null) uiModeManager = (UiModeManager) ctx.getSystemService(Context.UI_MODE_SERVICE);
    }

    public static DeviceType getDeviceType() {
        UiModeManager manager = uiModeManager;
        if (manager != null) {
            int modeType = manager.getCurrentModeType();
            if (modeType == Configuration.UI_MODE_TYPE_TELEVISION) return DeviceType.CTV;
            else if (modeType == Configuration.UI_MODE_TYPE_NORMAL) return DeviceType.MOBILE;
        }

        return DeviceType.OTHER;
    }
}
