/*
 * Holds an optional epoch time in milliseconds and an optional time zone and turns them into a
 * Calendar. Either field may be null, and EMPTY has both null.
 */
package evlenia;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.TimeZone;

public class TimestampSpec {
    public static final TimestampSpec EMPTY = new TimestampSpec(null, null);

    @Nullable
    public final Long millis;

    @Nullable
    public final TimeZone timeZone;


    public TimestampSpec(@Nullable Long millis, @Nullable TimeZone timeZone) {
        this.millis = millis;
        this.timeZone = timeZone;
    }

    public static TimestampSpec empty() {
        return EMPTY;
    }

    public static TimestampSpec ofMillis(long millis) {
        return new TimestampSpec(millis, null);
    }

    public static TimestampSpec ofMillisInZone(long millis, @Nullable TimeZone timeZone) {
        return new TimestampSpec(millis, timeZone);
    }

    public Calendar toCalendar() {
        return toCalendar(timeZone);
    }

    /**
     * Starts from Calendar.getInstance, which is the current time in the given zone, or in the
     * default zone when the zone is null. It then sets the stored millis only if present, so EMPTY
     * yields now and ofMillis(0) yields the epoch. The stored zone is used only by the no-argument
     * overload.
     */
    public Calendar toCalendar(@Nullable TimeZone timeZone) {
        final Calendar calendar = timeZone == null ? Calendar.getInstance() : Calendar.getInstance(timeZone);
        if (millis != null) calendar.setTimeInMillis(millis);
        return calendar;
    }

}
