/*
 * Builds java.time DateTimeFormatters for a chronology, a locale and a pair of format styles. It
 * asks java.text.DateFormat for the localized pattern and rebuilds that pattern with
 * DateTimeFormatterBuilder. Results go into a shared concurrent cache keyed by chronology id,
 * locale and both styles. A combination whose DateFormat is not a SimpleDateFormat is cached as an
 * empty-string marker, so later calls throw the same exception at once instead of retrying.
 */
package evlenia;

import java.time.chrono.Chronology;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class DateTimeFormatProvider extends DateFormatterFactory {
    /**
     * Values are either a DateTimeFormatter or the empty-string marker for an unconvertible key; a
     * concurrency level of 2 sizes the map for few concurrent writers.
     */
    public static final ConcurrentMap<String, Object> cache = new ConcurrentHashMap<String, Object>(16, 0.75f, 2);


    /**
     * Relies on FormatStyle's order FULL, LONG, MEDIUM, SHORT matching DateFormat's FULL=0,
     * LONG=1, MEDIUM=2, SHORT=3; for example, MEDIUM has ordinal 2.
     */
    public final int toDateFormatStyle(FormatStyle dateStyle) {
        return dateStyle.ordinal();
    }

    @Override
    public DateTimeFormatter format(FormatStyle dateStyle, FormatStyle timeStyle, Chronology chronology, Locale locale) {
        DateFormat dateFormat;
        if (dateStyle == null && timeStyle == null) {
            throw new IllegalArgumentException("Date and Time style must not both be null");
        }
        // The two styles are joined without a separator, so ISO, en_US, SHORT and null give
        // "ISO|en_US|SHORTnull".
        String key = chronology.getId() + "|" + locale.toString() + "|" + dateStyle + timeStyle;
        Object result = cache.get(key);
        if (result != null) {
            if (result.equals("")) {
                throw new IllegalArgumentException("Unable to convert DateFormat to DateTimeFormatter");
            }
            return (DateTimeFormatter) result;
        }
        if (dateStyle != null) {
            if (timeStyle != null) {
                dateFormat = DateFormat.getDateTimeInstance(toDateFormatStyle(dateStyle), toDateFormatStyle(timeStyle), locale);
            } else {
                dateFormat = DateFormat.getDateInstance(toDateFormatStyle(dateStyle), locale);
            }
        } else {
            dateFormat = DateFormat.getTimeInstance(toDateFormatStyle(timeStyle), locale);
        }
        if (dateFormat instanceof SimpleDateFormat) {
            String pattern = ((SimpleDateFormat) dateFormat).toPattern();
            DateTimeFormatter formatter = new DateTimeFormatterBuilder().appendPattern(pattern).toFormatter(locale);
            // putIfAbsent lets two threads build the same key at once; the first stored value
            // stays, and each caller returns the formatter it built.
            cache.putIfAbsent(key, formatter);
            return formatter;
        } else {
            cache.putIfAbsent(key, "");
            throw new IllegalArgumentException("Unable to convert DateFormat to DateTimeFormatter");
        }
    }

    @Override
    public Locale[] getAvailableLocales() {
        return DateFormat.getAvailableLocales();
    }
}
