package evlenia;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * The device id and its limit flag as the system keeps them in its global settings, read before
 * RemoteServiceConnection binds to the service that hands them out.
 */
public class RemoteValueCache {
    public String value;
    public boolean flag;

    /** True when the system settings hold a value. */
    public boolean load(Context context) {
        try {
            value = Settings.Global.getString(context.getContentResolver(), "pps_oaid");
            flag = Boolean.parseBoolean(Settings.Global.getString(context.getContentResolver(), "pps_track_limit"));
        } catch (Exception e) {
            return false;
        }
        return !TextUtils.isEmpty(value);
    }
}
