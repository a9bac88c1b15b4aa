package evlenia;

import java.util.Calendar;
import java.util.TimeZone;

/** Material's UtcDates as CalendarMonth (its Month) uses it: calendars in UTC, cut to the day. */
public final class CalendarUtils {
    public static Calendar newCalendar() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        return calendar;
    }

    public static Calendar copyOf(Calendar source) {
        Calendar copy = newCalendar();
        copy.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH));
        return copy;
    }

    public static Calendar todayCalendar() {
        return copyOf(Calendar.getInstance());
    }
}
