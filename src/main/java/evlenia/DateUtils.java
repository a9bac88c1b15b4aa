/*
 * Date and time helpers that all use the default time zone through Calendar, TimeZone and
 * SimpleDateFormat. today and getCurrentDate both format the current time with formatDate.
 */
package evlenia;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    public static final String TAG = "bbutwoos";
    public static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000L;

    /**
     * 判断两个日期是否为同一天
     *
     * @param date1 日期1
     * @param date2 日期2
     * @return 是否为同一天
     */
    public static boolean isSameDay(long date1, long date2) {
        // A zero timestamp counts as unset, so the result is false even when both are zero.
        if (date1 == 0 || date2 == 0) {
            return false;
        }

        // The gap check runs first because DAY_OF_YEAR ignores the year. Two times within 24
        // hours, say 31 December 23:00 and 1 January 01:00, give 365 and 1 and so differ
        // correctly; times a year apart are rejected here.
        if (Math.abs(date2 - date1) > MILLIS_PER_DAY) {
            return false;
        }

        Calendar calDateA = Calendar.getInstance();
        calDateA.setTime(new Date(date1));

        Calendar calDateB = Calendar.getInstance();
        calDateB.setTime(new Date(date2));

        return calDateA.get(Calendar.DAY_OF_YEAR) == calDateB
                .get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The fields are not zero-padded, so 09:05:07 becomes 9, 5 and 7 in the result.
     */
    public static String getCurrentTimeString() {
        Calendar cal = Calendar.getInstance();
        int hour =  cal.get(Calendar.HOUR_OF_DAY); // 时
        int minute = cal.get(Calendar.MINUTE);// 分
        int second = cal.get(Calendar.SECOND);// 秒

        return getTimeZoneName() + "  " + hour + 
                StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) +
                minute + StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) + second;
    }

    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        // With the daylight flag false this is the short standard-time name, even while daylight
        // saving is in effect.
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    public static String formatDate(long date){
        // A new SimpleDateFormat is built on each call because that class is not thread-safe and
        // must not be shared between threads.
        SimpleDateFormat format = new SimpleDateFormat
            ( StringDecoder.decode( new byte[] {  } , 
                new byte[] { } ) );
        return format.format(new Date(date));
    }

    public static String getCurrentDate() {
        return formatDate(System.currentTimeMillis());
    }

    public static String today() {
        return getCurrentDate();
    }
}
