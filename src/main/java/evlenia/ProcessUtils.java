package evlenia;

import android.app.Application;
import android.os.Build;

/**
 * The name of the process this code runs in.
 */
public final class ProcessUtils {
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28) return Application.getProcessName();
        return AppEnvironment.getProcessName();
    }
}
