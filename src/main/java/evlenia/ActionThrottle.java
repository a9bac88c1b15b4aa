/*
 * Decides whether periodic actions may run by comparing the wall-clock time with last-run
 * timestamps kept in Prefs, using intervals and daily caps from AppConfig with hardcoded
 * fallbacks. Where a timestamp is read with the Long.MAX_VALUE sentinel, a missing entry is
 * backfilled into Prefs just far enough in the past that the first check passes. Every
 * allow*Action method follows the same order: load and cache the stored timestamp in a static
 * field, enforce or reset a per-day request count, consult isAllowed, then compare the elapsed
 * time with an interval. isInWindow and isInActiveHours instead test the local time of day against
 * hour and minute bounds.
 */
package evlenia;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * Time- and count-based checks that decide whether periodic actions may run.
 */
public class ActionThrottle {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns whether the interval for the timestamp stored under key has elapsed; waitTime 3
     * selects a daily-capped mode with a configurable interval, and any other value uses a fixed
     * five-minute interval.
     */
    public boolean allowCounted(Context context, String key, int waitTime) {
        long now = System.currentTimeMillis();
        // Long.MAX_VALUE marks an unset entry; the cast expects Prefs to hand back a Long for this
        // key.
        long lastTime = (long) Prefs.getValue(context, key, Long.MAX_VALUE);

        if (waitTime == 3) { // counted mode: a limited number of runs per day
            int count = (int) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // This reads the same key as lastTime but falls back to now, so an unset entry is
            // treated as today and leaves the count unchanged.
            long dailyCountedTime = (long) Prefs.getValue(context, key, System.currentTimeMillis());

            // A stored time on another day zeroes and persists the count before the cap is
            // checked, so runs from earlier days do not block today.
            if (!DateUtils.isSameDay(System.currentTimeMillis(), dailyCountedTime)) {
                count = 0;
                Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            }

            // The cap defaults to 3, and because the test is >=, a count equal to the cap already
            // blocks.
            if (count >= AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 3)) {
                return false; // not allowed
            }

            // The interval is in seconds with a default of 3600; multiplying by 1000L below keeps
            // the product in long arithmetic.
            int secondsPerCount = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 3600);

            if (lastTime == Long.MAX_VALUE) {
                // if it was not set, set it just past the interval
                lastTime = now - (secondsPerCount * 1000L) - 10;
                Prefs.putValue(context, key, lastTime);
            }

            // Example: with the default 3600 s, a backfilled lastTime is 3,600,010 ms old, which
            // exceeds 3,600,000, so the first call returns true; because the comparison is strict,
            // a gap of exactly one interval is refused.
            return (now - lastTime) > secondsPerCount * 1000L; // true once the interval has passed
        } else {
            if (lastTime == Long.MAX_VALUE) {
                // if it was not set, set it six minutes in the past
                lastTime = now - 360000L;
                Prefs.putValue(context, key, lastTime);
            }

            // The threshold is a fixed 300,000 ms; the six-minute backfill leaves a 360,000 ms
            // gap, so an unset key passes on its first call.
            return (now - lastTime) > 300000L;
        }
    }

    /**
     * Checks whether the configured interval has passed since the stored time
     *
     * @return true when it has passed
     */
    public static boolean isCooldownElapsed(Context context) {
        long now = System.currentTimeMillis();
        long lastRefresh = (long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Long.MAX_VALUE);
        // The interval is in seconds with a default of 900; the backfill below puts the stored
        // time refreshTime + 10 s back, 910 s under the default, so the first call passes.
        int refreshTime = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 15 * 60);

        if (lastRefresh == Long.MAX_VALUE) {
            // if it was not set, set it to refreshTime + 10 seconds in the past
            lastRefresh = now - ((refreshTime + 10) * 1000L);
            // Persisting the backfill fixes the reference point, so later calls measure from this
            // value and keep returning true as long as the stored time is not replaced.
            Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), lastRefresh);
        }

        return (now - lastRefresh) > (refreshTime * 1000L); // if now - lastRefresh is bigger than refreshTime then return true
    }

    /**
     * Same as isCooldownElapsed(), but with a different prefs key and default interval
     *
     * @return true when the interval has passed
     */
    public boolean isRefreshDue(Context context) {
        long now = System.currentTimeMillis();
        long lastRefresh = (long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Long.MAX_VALUE);
        // Under this 300 s default, a backfilled entry is 310 s old when first checked.
        int refreshTime = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 5 * 60);

        if (lastRefresh == Long.MAX_VALUE) {
            // if it was not set, set it to refreshTime + 10 seconds in the past
            lastRefresh = now - ((refreshTime + 10) * 1000L);
            Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), lastRefresh);

        }

        return (now - lastRefresh) > (refreshTime * 1000L); // if now - lastRefresh is bigger than refreshTime then return true
    }

    /**
     * Same as isCooldownElapsed(), but with a different prefs key and default interval
     *
     * @return true when the interval has passed
     */
    public boolean isShortRefreshDue(Context context) {
        long now = System.currentTimeMillis();
        long lastRefresh = (long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Long.MAX_VALUE);
        // Under this 180 s default, a backfilled entry is 190 s old, which is past the 180,000 ms
        // threshold.
        int refreshTime = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 3 * 60);

        if (lastRefresh == Long.MAX_VALUE) {
            // if it was not set, set it to refreshTime + 10 seconds in the past
            lastRefresh = now - ((refreshTime + 10) * 1000L);
            Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), lastRefresh);
        }

        return (now - lastRefresh) > (refreshTime * 1000L); // if now - lastRefresh is bigger than refreshTime then return true
    }

    /**
     * These are per-process caches of the stored timestamps, one for each allow*Action method,
     * shared across all instances because they are static; 0 means not yet loaded from Prefs.
     */
    public static long lastHourActionTime = 0L;
    public static long lastTwoHourActionTime = 0L;
    public static long lastActionTime = 0L;
    public static long lastSlowActionTime = 0L;
    public static long lastFrequentActionTime = 0L;
    public static long lastThrottledActionTime = 0L;

    /**
     * Every allow*Action method consults this hook after its daily-cap step.
     */
    public final boolean isAllowed(String key, String tag, String secret) {
        // always permits the action
        return true;
    }

    /**
     * Returns true only when today's request count in Prefs is below its cap (default 15) and more
     * than the configured interval (default 1800 s) has passed since the cached timestamp;
     * reaching the cap is reported through AppManager.logEvent before false is returned.
     */
    public boolean allowAction(@NonNull Context context, String secretTag) {
        long cur = System.currentTimeMillis();
        long last = lastActionTime;
        // Only the first call in a process reads Prefs, falling back to AppConfig.DEFAULT_TIME;
        // later calls reuse the cached static value even if the stored value changes.
        if(last == 0) {
            last = (long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.DEFAULT_TIME);
            lastActionTime = last;
        }


        // The cap is enforced only when the last timestamp falls on today; on a new day the count
        // is reset to 0 and this call skips the cap.
        if (DateUtils.isSameDay(cur, last)) {
            int requestTimes = (int) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if ( requestTimes >= AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 15)){
                AppManager.logEvent(false, secretTag, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }else{
            Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }

        boolean isAllowed = isAllowed(StringDecoder.decode(new byte[]{}, new byte[]{}), secretTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!isAllowed){
            return false;
        }

        // refreshTime is a long, so refreshTime * 1000 below is computed as long.
        long refreshTime = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 30 * 60);
        // Example: the default 1800 s becomes 1,800,000 ms, and a gap of exactly that is still
        // refused because the comparison is strict.
        if((cur - last) > (refreshTime * 1000)){
            return true;
        }

        return false;
    }

    /**
     * This follows the same sequence as allowAction with its own cache field, a default daily cap
     * of 50 and a default interval of 1200 s.
     */
    public boolean allowFrequentAction(@NonNull Context context, String secretTag) {
        long cur = System.currentTimeMillis();
        long last = lastFrequentActionTime;
        if(last == 0) {
            last = (long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.DEFAULT_TIME);
            lastFrequentActionTime = last;
        }

        if (DateUtils.isSameDay(cur, last)) {
            int requestTimes = (int) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // A count of 50 under the default cap is already refused, because the test is >=.
            if ( requestTimes >= AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 50)){
                AppManager.logEvent(false, secretTag, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }else{
            Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }

        boolean isAllowed = isAllowed(StringDecoder.decode(new byte[]{}, new byte[]{}), secretTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!isAllowed){
            return false;
        }

        long refreshTime = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 20 * 60);
        if((cur - last) > (refreshTime * 1000)){
            return true;
        }

        return false;
    }

    /**
     * This follows the same sequence as allowAction with its own cache field, a default daily cap
     * of 8 and a default interval of two hours.
     */
    public boolean allowTwoHourAction(@NonNull Context context, String secretTag) {
        long cur = System.currentTimeMillis();
        long last = lastTwoHourActionTime;
        if(last == 0) {
            last = (long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.DEFAULT_TIME);
            lastTwoHourActionTime = last;
        }

        if (DateUtils.isSameDay(cur, last)) {
            int requestTimes = (int) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if ( requestTimes >= AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 8)){
                AppManager.logEvent(false, secretTag, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }else{
            Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }

        boolean isAllowed = isAllowed(StringDecoder.decode(new byte[]{}, new byte[]{}), secretTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!isAllowed){
            return false;
        }

        // Example: the default 7200 s becomes 7,200,000 ms, so the action passes only once more
        // than two hours have elapsed since the cached time.
        long refreshTime = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 2 * 60 * 60);
        if((cur - last) > (refreshTime * 1000)){
            return true;
        }

        return false;
    }

    /**
     * This follows the same sequence as allowAction with its own cache field, a default daily cap
     * of 15 and a default interval of 3600 s.
     */
    public boolean allowHourAction(@NonNull Context context, String secretTag) {
        long cur = System.currentTimeMillis();
        long last = lastHourActionTime;
        if(last == 0) {
            last = (long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.DEFAULT_TIME);
            lastHourActionTime = last;
        }

        if (DateUtils.isSameDay(cur, last)) {
            int requestTimes = (int) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if ( requestTimes >= AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 15)){
                AppManager.logEvent(false, secretTag, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }else{
            Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }

        boolean isAllowed = isAllowed(StringDecoder.decode(new byte[]{}, new byte[]{}), secretTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!isAllowed){
            return false;
        }

        long refreshTime = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 1 * 60 * 60);
        if((cur - last) > (refreshTime * 1000)){
            return true;
        }

        return false;
    }

    /**
     * Returns true only when the stored execution time is not on today's date and the local time
     * is before endHour:endMinute while falling within the configured margin of it.
     */
    public boolean isInWindow(@NonNull Context context, @NonNull String task, int endHour, int endMinute) {
        long currentTime = System.currentTimeMillis();

        try{
            // When the stored value falls on the same day as now, the block is skipped and the
            // method returns false.
            long executeTime = (long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Long.MAX_VALUE);

            if (!DateUtils.isSameDay(currentTime, executeTime)) {
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);

                // The margin is configured in hours (default 2) and converted to minutes, giving
                // 120 by default.
                int margin = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 2) * 60;

                int endHourMinutes = endHour * 60;
                int currentHourMinutes = hour * 60;
                int currentMinutes = currentHourMinutes + minute;
                int endMinutes = endHourMinutes + endMinute;
                // Example: with an end of 22:30 at 21:00, minutesLeft is 1350 - 1260 = 90, which
                // is within the default 120, so the result is true; at 20:00 it would be 150 and
                // the result false.
                int minutesLeft = endMinutes - currentMinutes;

                // This check runs before the margin check, so times at or past the end, whose
                // minutesLeft is zero or negative, are rejected instead of slipping under the
                // margin.
                if (hour > endHour || (hour == endHour && minute >= endMinute)) {
                    return false; // after the end time
                }

                if (minutesLeft > margin) {
                    return false; // before the margin
                }

                return true;
            }

        }catch(Exception e){
            // Any exception, such as a failed cast of the stored value, is printed and the method
            // falls through to false.
            e.printStackTrace();
        }

        return false;
    }

    public boolean allowSlowAction(@NonNull Context context, String secretTag) {
        long cur = System.currentTimeMillis();
        long last = lastSlowActionTime;
        if(last == 0) {
            last = (long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.DEFAULT_TIME);
            lastSlowActionTime = last;
        }

        if (DateUtils.isSameDay(cur, last)) {
            int requestTimes = (int) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if ( requestTimes >= AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 15)){
                AppManager.logEvent(false, secretTag, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }else{
            Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }

        boolean isAllowed = isAllowed(StringDecoder.decode(new byte[]{}, new byte[]{}), secretTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!isAllowed){
            return false;
        }

        long refreshTime = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 30 * 60);
        if((cur - last) > (refreshTime * 1000)){
            return true;
        }

        return false;
    }

    public boolean allowThrottledAction(@NonNull Context context, String secretTag) {
        long cur = System.currentTimeMillis();
        long last = lastThrottledActionTime;
        if(last == 0) {
            last = (long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.DEFAULT_TIME);
            lastThrottledActionTime = last;
        }

        if (DateUtils.isSameDay(cur, last)) {
            int requestTimes = (int) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if ( requestTimes >= AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 15)){
                AppManager.logEvent(false, secretTag, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }else{
            Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }

        boolean isAllowed = isAllowed(StringDecoder.decode(new byte[]{}, new byte[]{}), secretTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!isAllowed) {
            return false;
        }

        long refreshTime = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 30 * 60);
        if((cur - last) > (refreshTime * 1000)){
            return true;
        }

        return false;
    }

    /**
     * Returns whether the local time lies inside a start/end window read as JSON from AppConfig,
     * with both boundary minutes included, and with an optional closure around the hour and half
     * hour.
     */
    public boolean isInActiveHours() {
        JSONObject times;
        int startHour = 0, startMinute = 0, endHour = 23, endMinute = 59;
        try{
            // The JSON must hold four integer fields; bad JSON, a missing field or any other
            // exception resets the bounds to the full day, 00:00 to 23:59.
            String timesStr = AppConfig.getInstance().getStringValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            times = new JSONObject(timesStr);
            startHour = times.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            startMinute = times.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            endHour = times.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            endMinute = times.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }catch (Exception e){
            e.printStackTrace();
            endHour = 23;
            endMinute = 59;
            startHour = 0;
            startMinute = 0;
        }

        final Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        // The flag defaults to 0, so the closure applies only when the config sets it to exactly
        // 1; it covers minutes 0, 1, 29, 30, 31 and 59 of every hour.
        if(1 == AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 0)) {
            // closed for a minute around the full and the half hour
            if (minute <= 1
                    || (minute >= 29 && minute <= 31)
                    || minute >= 59) {
                return false; // closed
            }
        }

        // Hours outside startHour through endHour are rejected outright, and the two boundary
        // hours are refined by minute below.
        if(hour < startHour || hour > endHour){
            return false;
        }

        if(hour == startHour && minute < startMinute){
            return false;
        }

        // Example: with a window of 08:30 to 22:15, the times 08:10 and 22:20 are rejected, while
        // 08:30 and 22:15 are both accepted.
        if(hour == endHour && minute > endMinute){
            return false;
        }

        return true;
    }
}
