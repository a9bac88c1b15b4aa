/*
 * Decides whether epoch-millisecond timestamps fall on the same day, on today or on yesterday by
 * formatting each with a SimpleDateFormat and comparing the resulting strings. Two instants count
 * as matching only when their formatted text is identical, so the granularity is whatever the
 * pattern keeps. Two shared formatters are built once in the static initializer, and
 * getCurrentDateString uses one of them.
 */
package evlenia;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils2 {
    public static final SimpleDateFormat DATE_FORMAT;
    public static final SimpleDateFormat DATE_TIME_FORMAT;

    public static boolean isSameDay(long time1, long time2) {
        Date date1 = new Date(time1);
        Date date2 = new Date(time2);
        // Each call builds its own formatter instead of sharing one, because SimpleDateFormat
        // instances are not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder6.decode(new byte[] {},new byte[] {}));
        return sdf.format(date1).equals( sdf.format(date2));
    }

    public static boolean isYesterday(long time) {
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder6.decode(new byte[] {},new byte[] {}));
        String dateString = dateFormat.format(date);
        Calendar calendar1 = Calendar.getInstance();
        // Subtracting one DAY_OF_YEAR rolls back across month and year boundaries, so on January 1
        // this gives December 31 of the previous year.
        calendar1.add(Calendar.DAY_OF_YEAR, -1);
        return dateString.equals(dateFormat.format(calendar1.getTime()));
    }

    public static boolean isToday(long time) {
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder6.decode(new byte[] {},new byte[] {}));
        String oldTime = dateFormat.format(date);
        String nowTime = dateFormat.format(Calendar.getInstance().getTime());
        // True only when the given time and the current time format to identical text in the
        // default time zone.
        if (oldTime.equals(nowTime)) {
            return true;
        }
        return false;
    }

    public static String getCurrentDateString() {
        return DATE_FORMAT.format(new Date());
    }

    static {
        // Runs once when the class loads, so both shared formatters exist before any static method
        // can read them.
        DATE_FORMAT = new SimpleDateFormat(StringDecoder6.decode(new byte[] {},new byte[] {}));
        DATE_TIME_FORMAT = new SimpleDateFormat(StringDecoder6.decode(new byte[] {},new byte[] {}));
    }
}
