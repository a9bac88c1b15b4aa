/*
 * Implements the java.time Era accessor contract for an era that supplies only its numeric value.
 * The ERA field answers with getValue(), other built-in ChronoFields are rejected, and fields from
 * elsewhere are left to the field itself. Queries report era precision and null for zone, offset,
 * date, time and chronology. Adjusting a temporal sets its ERA field, and the display name comes
 * from formatting this era with a one-field formatter.
 */
package evlenia;

import java.time.chrono.Era;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalQueries;
import java.time.temporal.TemporalQuery;
import java.time.temporal.UnsupportedTemporalTypeException;

import java.util.Locale;

public abstract class AbstractEra extends AbstractTemporalAccessor implements Era {

    @Override
    public int get(TemporalField field) {
        if (field == ChronoField.ERA) {
            return getValue();
        }
        // Non-ERA fields are read through getLong, so built-in fields throw there. Custom fields
        // are then checked against their range so the value fits an int.
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public long getLong(TemporalField field) {
        if (field == ChronoField.ERA) {
            return getValue();
        } else if (field instanceof ChronoField) {
            throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
        }
        return field.getFrom(this);
    }

    @Override
    public boolean isSupported(TemporalField field) {
        if (field instanceof ChronoField) {
            return field == ChronoField.ERA;
        }
        // A null field gives false instead of an exception.
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        if (query == TemporalQueries.precision()) {
            // This is an unchecked cast, so the caller's R must accept a TemporalUnit for the
            // precision query.
            return (R) ChronoUnit.ERAS;
        } else if (query == TemporalQueries.zoneId() || query == TemporalQueries.offset() ||
                query == TemporalQueries.zone() || query == TemporalQueries.localDate() ||
                query == TemporalQueries.localTime() || query == TemporalQueries.chronology()) {
            return null;
        }
        return query.queryFrom(this);
    }

    @Override
    public Temporal adjustInto(Temporal temporal) {
        return temporal.with(ChronoField.ERA, getValue());
    }

    @Override
    public String getDisplayName(TextStyle style, Locale locale) {
        // The formatter reads ERA back through getLong. The chronology query returns null, so the
        // text is the ISO era name for the numeric value in the given locale and style.
        return new DateTimeFormatterBuilder().appendText(ChronoField.ERA, style)
                .toFormatter(locale).format(this);
    }

}
