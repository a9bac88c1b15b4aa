package org.interlaken.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Facts about installed packages: the app's own version code (-1 when it can't be read). */
public class PackageUtil {
    public static long getSelfVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
