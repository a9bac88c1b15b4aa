package org.interlaken.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The country of the mobile network (its MCC's country code), "" when there is none. */
public class MccUtil {
    public static String getMccCountryCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = manager == null ? null : manager.getNetworkCountryIso();
        return code == null ? "" : code;
    }
}
