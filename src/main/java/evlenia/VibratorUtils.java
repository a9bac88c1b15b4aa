/*
 * Static helpers that vibrate once, vibrate by pattern or cancel, through one Vibrator taken from
 * the application context and cached in a static field. Each needs the VIBRATE permission and does
 * nothing if no vibrator is returned.
 */
package evlenia;

import android.Manifest;
import android.content.Context;
import android.os.Vibrator;

import androidx.annotation.RequiresPermission;

import com.blankj.utilcode.util.Utils;

public final class VibratorUtils {

    /**
     * Cached after the first lookup that finds one; while it is null, each call asks the system
     * again.
     */
    public static Vibrator vibrator;

    public VibratorUtils() {
        // Throws so that the class is used only through its static methods.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    @RequiresPermission(Manifest.permission.VIBRATE)
    public static void vibrate(final long milliseconds) {
        Vibrator vibrator = getVibrator();   //获取振动器的类
        if (vibrator == null)
            return;
        vibrator.vibrate(milliseconds);
    }

    @RequiresPermission(Manifest.permission.VIBRATE)
    public static void cancel() {
        Vibrator vibrator = getVibrator();   //获取振动器的类
        if (vibrator == null)
            return;
        vibrator.cancel();
    }

    /**
     * Return the Vibrator.
     *
     * @return the Vibrator
     */
    public static Vibrator getVibrator() {
        if (vibrator == null) {
            // Gets the app context from Utils, so callers need not pass a Context.
            vibrator = (Vibrator) Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE);
        }
        return vibrator;
    }

    /**
     * 按照pattern的节奏，交替地关闭和打开震动器；
     * repeat 为 pattern 中开始重复的下标，-1 表示不重复。
     */
    @RequiresPermission(Manifest.permission.VIBRATE)
    public static void vibrate(final long[] pattern, final int repeat) {
        Vibrator vibrator = getVibrator();   //获取振动器的类
        if (vibrator == null)
            return;
        // Example: pattern {0, 200, 100, 200} with repeat -1 waits 0 ms, vibrates 200, pauses 100,
        // vibrates 200 and stops; repeat 0 loops from the start until cancel.
        vibrator.vibrate(pattern, repeat);
    }
}
