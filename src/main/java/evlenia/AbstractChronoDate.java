/*
 * Leaves day, month and year steps to each subclass and builds all other date addition on them,
 * while the distance between two dates is counted on ISO LocalDate values.
 */
package evlenia;

import java.io.Serializable;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.chrono.ChronoLocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalAdjuster;
import java.time.temporal.TemporalUnit;

/** Base of a date in a non-ISO calendar: unit arithmetic goes through plusDays/plusMonths/plusYears. */
public abstract class AbstractChronoDate<D extends ChronoLocalDate> implements ChronoLocalDate, Temporal, TemporalAdjuster, Serializable {

    public abstract D plusYears(long years);

    public abstract D plusMonths(long months);

    public abstract D plusDays(long days);

    @Override
    public D plus(long amountToAdd, TemporalUnit unit) {
        if (unit instanceof ChronoUnit) {
            switch ((ChronoUnit) unit) {
                case DAYS: return plusDays(amountToAdd);
                // Larger units become multiples of the three primitives, e.g. 3 weeks is
                // plusDays(21) and 2 decades is plusYears(20); multiplyExact throws
                // ArithmeticException instead of wrapping on overflow.
                case WEEKS: return plusDays(Math.multiplyExact(amountToAdd, 7));
                case MONTHS: return plusMonths(amountToAdd);
                case YEARS: return plusYears(amountToAdd);
                case DECADES: return plusYears(Math.multiplyExact(amountToAdd, 10));
                case CENTURIES: return plusYears(Math.multiplyExact(amountToAdd, 100));
                case MILLENNIA: return plusYears(Math.multiplyExact(amountToAdd, 1000));
                // Time units such as HOURS, and ERAS or FOREVER, reach this branch and are
                // refused.
                default: throw new DateTimeException(unit + " not valid for chronology " + getChronology().getId());
            }
        }
        // A unit outside ChronoUnit adds itself, and the result is turned back into this
        // chronology's date.
        return (D) getChronology().date(unit.addTo(this, amountToAdd));
    }

    @Override
    public long until(Temporal endExclusive, TemporalUnit unit) {
        // The end is converted into this chronology first, so it may be any temporal that
        // chronology can read a date from.
        ChronoLocalDate end = getChronology().date(endExclusive);
        if (unit instanceof ChronoUnit) {
            return LocalDate.from(this).until(end, unit);
        }
        return unit.between(this, end);
    }
}
