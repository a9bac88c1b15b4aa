package evlenia;

import android.text.format.DateUtils;

/** Material's DateStrings.getYearMonth: the month and year of a UTC time (CalendarMonth's title). */
public final class DateFormatter {
    public static String format(long timeInMillis) {
        return DateUtils.formatDateTime(null, timeInMillis,
                DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_UTC);
    }
}
