/*
 * Returns the device time zone's current offset from UTC, including any daylight saving in force
 * now, in the requested unit; the conversion truncates, so +5:30 in HOURS gives 5.
 */
package evlenia;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeZoneOffsets {

    public static long getTimeZoneOffset(TimeUnit targetTimeUnit) {
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = calendar.getTimeZone(); // Get device's time zone
        long offset = timeZone.getOffset(calendar.getTimeInMillis());
        return targetTimeUnit.convert(offset, TimeUnit.MILLISECONDS);
    }
}
