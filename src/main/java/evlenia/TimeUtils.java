package evlenia;

import android.annotation.TargetApi;
import android.os.SystemClock;

public final class TimeUtils {
    public static long now() {
        return System.currentTimeMillis();
    }

    public static boolean isToday(long millis) {
        return android.text.format.DateUtils.isToday(millis);
    }

    public static boolean isSameDay(long date1, long date2) {
        return DateUtils.isSameDay(date1, date2);
    }

    public static boolean isSameDay(long date) {
        return DateUtils.isSameDay(date, System.currentTimeMillis());
    }

    public static String getCurrentTimeString() {
        return DateUtils.getCurrentTimeString();
    }

    /**
     * This equals 1e-6, so 2,500,000 ns becomes 2.5 ms.
     */
    public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10, 6);

    /**
     * Returns the time elapsed since {@code startNanos}, in milliseconds.
     *
     * @param startNanos the timestamp, from {@link #nowNanos()}, that marks the start of the period.
     */
    public static double elapsedMillis(long startNanos) {
        return (nowNanos() - startNanos) * NANOS_TO_MILLIS;
    }

    /**
     * Returns the current elapsed realtime, in nanoseconds.
     */
    @TargetApi(17)
    public static long nowNanos() {
        // elapsedRealtimeNanos needs API 17. It keeps counting through deep sleep and ignores
        // wall-clock changes.
        return SystemClock.elapsedRealtimeNanos();
    }
}
