package evlenia;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/** Whether the app may read other apps' storage stats (the usage-access permission, granted in settings). */
public final class StorageHelper {
    public static boolean canQueryStorageStats(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }
}
