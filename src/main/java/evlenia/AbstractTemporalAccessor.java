/*
 * Supplies default query, range and get behaviour for a temporal accessor whose subclasses provide
 * isSupported and getLong. get checks the long value against the field's range before narrowing it
 * to int.
 */
package evlenia;

import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalQueries;
import java.time.temporal.TemporalQuery;
import java.time.temporal.UnsupportedTemporalTypeException;
import java.time.temporal.ValueRange;

public abstract class AbstractTemporalAccessor implements TemporalAccessor {

    @Override
    public <R> R query(final TemporalQuery<R> query) {
        // Zone, chronology and precision queries answer null, so formatters treat the object as
        // having none of them; every other query is handed back to this object.
        if (query == TemporalQueries.zoneId() || query == TemporalQueries.chronology() ||
                query == TemporalQueries.precision()) {
            return null;
        }
        return query.queryFrom(this);
    }

    @Override
    public ValueRange range(final TemporalField field) {
        if (field instanceof ChronoField) {
            if (isSupported(field)) {
                return field.range();
            }
            throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
        }
        return field.rangeRefinedBy(this);
    }

    @Override
    public int get(final TemporalField field) {
        return range(field).checkValidIntValue(getLong(field), field);
    }

}
