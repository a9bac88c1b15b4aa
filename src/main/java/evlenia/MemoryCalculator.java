package evlenia;

import android.app.ActivityManager;
import android.app.Application;

/** The memory in use, in percent of the device's total. */
public final class MemoryCalculator {
    public static int calculate(Application app, ActivityManager manager) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        if (info.totalMem <= 0) return 0;
        return (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }
}
