/*
 * A date in the Thai Buddhist calendar, held as an ISO LocalDate whose year is shifted by 543.
 * Day, month and year arithmetic, epoch day, month length and most fields go straight to the
 * wrapped date, and the results are rewrapped through withIsoDate, which reuses this instance when
 * the date is unchanged. Only YEAR, YEAR_OF_ERA, ERA and PROLEPTIC_MONTH are computed here from
 * getBuddhistYear. Serialization goes through a SerialProxy, and writeExternal and readExternal
 * store the year, month and day.
 */
package evlenia;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.chrono.ChronoLocalDate;
import java.time.chrono.ChronoLocalDateTime;
import java.time.chrono.ChronoPeriod;
import java.time.chrono.ThaiBuddhistEra;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalAdjuster;
import java.time.temporal.TemporalAmount;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalUnit;
import java.time.temporal.UnsupportedTemporalTypeException;
import java.time.temporal.ValueRange;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;

public final class ThaiBuddhistDate extends AbstractChronoDate<ThaiBuddhistDate> implements Serializable {
    private static final long serialVersionUID = -8722293800195731463L;
    private final LocalDate isoDate;

    public ThaiBuddhistDate(LocalDate isoDate) {
        Checks.requireNonNull(isoDate, "date");
        this.isoDate = isoDate;
    }

    public static ThaiBuddhistDate now() {
        return now(Clock.systemDefaultZone());
    }

    /**
     * Reads the layout writeExternal produces: an int year, then month and day as single bytes;
     * the year is the Buddhist year, because writeExternal takes it from ChronoField.YEAR.
     */
    public static ChronoLocalDate readExternal(DataInput in) throws IOException {
        int year = in.readInt();
        byte month = in.readByte();
        byte day = in.readByte();
        return ThaiBuddhistChronology.INSTANCE.date(year, month, day);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ThaiBuddhistDate) {
            ThaiBuddhistDate other = (ThaiBuddhistDate)
        obj;
        // Equal only when the wrapped ISO dates match; objects of any other class, including dates
        // of other chronologies, never compare equal.
        return isoDate.equals(other.isoDate);
    }
        return false;
    }

    @Override
    public long getLong(TemporalField field) {
        if (field instanceof ChronoField) {
            switch ((ChronoField)field) {
                case PROLEPTIC_MONTH:
                    return getProlepticMonth();
                case YEAR_OF_ERA:
                    {
            int year = getBuddhistYear();
            // Era 0 counts backwards: Buddhist year 0 (ISO -543) is year-of-era 1 and Buddhist
            // year -1 is 2, while positive years such as 2567 (ISO 2024) stay as they are.
            return year < 1 ? 1 - year : year;
        }
                case YEAR:
                    return  getBuddhistYear();
                case ERA:
                    return getBuddhistYear() < 1 ? 0 : 1;
                default:
        }
            return isoDate.getLong(field);
        }
        return field.getFrom(this);
    }

    @Override
    public ValueRange range(TemporalField field) {
        if (field instanceof ChronoField) {
            ChronoField chronoField = (ChronoField) field;
            if (isSupported(field)) {
                switch (chronoField) {
                    case DAY_OF_MONTH:
                    case ALIGNED_WEEK_OF_MONTH:
                    case DAY_OF_YEAR:
                        // These ranges depend on the actual month and year, such as 28 to 31 days
                        // in a month, so they come from the ISO date.
                        return isoDate.range(field);
                    case YEAR_OF_ERA:
                    {
                        ValueRange yearRange = ChronoField.YEAR.range();
                        // Bounds follow the ISO YEAR range of -999999999 to 999999999: in era 0
                        // the maximum is -(-999999999 + 543) + 1 = 999999457, and in era 1 it is
                        // 999999999 + 543 = 1000000542.
                        return ValueRange.of(1L, getBuddhistYear() <= 0 ? -(yearRange.getMinimum() + 543L) + 1L : 543L + yearRange.getMaximum());
                        }
                    default:
                        return getChronology().range(chronoField);
                }
    }
            throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
        }
        return field.rangeRefinedBy(this);
    }

    public void writeExternal(DataOutput out) throws IOException {
        // Writes the Buddhist year, e.g. 2567 for ISO 2024, so readExternal gets a Buddhist year
        // back.
        out.writeInt(this.get(ChronoField.YEAR));
        out.writeByte(this.get(ChronoField.MONTH_OF_YEAR));
        out.writeByte(this.get(ChronoField.DAY_OF_MONTH));
    }

    public static ThaiBuddhistDate now(ZoneId zone) {
        return now(Clock.system(zone));
    }

    @Override
    public ThaiBuddhistChronology getChronology() {
        return ThaiBuddhistChronology.INSTANCE;
    }

    @Override
    public ThaiBuddhistEra getEra() {
        return (ThaiBuddhistEra) super.getEra();
    }

    @Override
    public ThaiBuddhistDate plusDays(long days) {
        return withIsoDate(isoDate.plusDays(days));
    }

    @Override
    public ThaiBuddhistDate plusMonths(long months) {
        return withIsoDate(isoDate.plusMonths(months));
    }

    @Override
    public ThaiBuddhistDate plusYears(long years) {
        return withIsoDate(isoDate.plusYears(years));
    }

    @Override
    public long toEpochDay() {
        return isoDate.toEpochDay();
    }

    @Override
    public ChronoPeriod until(ChronoLocalDate endDate) {
        // The ISO period is repackaged field by field; since the years differ by a constant 543,
        // the year, month and day counts match in both calendars.
        Period period = isoDate.until(endDate);
        return getChronology().period(period.getYears(), period.getMonths(), period.getDays());
    }

    public static ThaiBuddhistDate now(Clock clock) {
        return new ThaiBuddhistDate(LocalDate.now(clock));
    }

    @Override
    public ThaiBuddhistDate minus(TemporalAmount amount) {
        return (ThaiBuddhistDate) super.minus(amount);
    }

    @Override
    public ThaiBuddhistDate with(TemporalAdjuster adjuster) {
        return (ThaiBuddhistDate) super.with(adjuster);
    }

    @Override
    public ThaiBuddhistDate minus(long amount, TemporalUnit unit) {
        return (ThaiBuddhistDate) super.minus(amount, unit);
    }

    @Override
    public ThaiBuddhistDate plus(TemporalAmount amount) {
        return (ThaiBuddhistDate) super.plus(amount);
    }

    @Override
    public ThaiBuddhistDate with(TemporalField field, long newValue) {
        if (field instanceof ChronoField) {
            ChronoField chronoField = (ChronoField) field;
            // Setting a field to its current value returns this instance before newValue is
            // validated.
            if (getLong(chronoField) == newValue) {
                return this;
            }
            int checkValidIntValue;
            switch (chronoField) {
                case YEAR_OF_ERA:
                case YEAR:
                case ERA:
                    checkValidIntValue = getChronology().range(chronoField).checkValidIntValue(newValue, chronoField);
                    switch (chronoField) {
                        case YEAR_OF_ERA:
                        {
                            LocalDate isoDate = this.isoDate;
                            // In era 0 the year-of-era runs backwards, so it becomes a proleptic
                            // Buddhist year first; for example, year-of-era 1 becomes 0, which is
                            // ISO -543.
                            if (getBuddhistYear() < 1) {
                                checkValidIntValue = 1 - checkValidIntValue;
                            }
                            // E.g. year-of-era 2567 in era 1 gives ISO 2567 - 543 = 2024; withYear
                            // moves 29 February to 28 February in a non-leap year.
                            checkValidIntValue -= 543;
                            return withIsoDate(isoDate.withYear(checkValidIntValue));
                        }
                        case YEAR:
                        {
                            LocalDate isoDate = this.isoDate;
                            checkValidIntValue -= 543;
                            return withIsoDate(isoDate.withYear(checkValidIntValue));
                        }
                        case ERA:
                            // Flips the era and keeps the year-of-era: Buddhist 2567 gives ISO 1 -
                            // 2567 - 543 = -3109, which is Buddhist -2566, year-of-era 1 - (-2566)
                            // = 2567 in era 0.
                            return withIsoDate(isoDate.withYear(1 - getBuddhistYear() - 543));
                        default:
                    }
                    break;
                case PROLEPTIC_MONTH:
                    getChronology().range(chronoField).checkValidValue(newValue, chronoField);
                    // Both proleptic month values use the same Buddhist-year basis, so their
                    // difference is exactly the number of months to add.
                    return plusMonths(newValue - getProlepticMonth());
            }
            return withIsoDate(this.isoDate.with(field, newValue));
        }
        return field.adjustInto(this, newValue);
    }

    @Override
    public ThaiBuddhistDate plus(long amount, TemporalUnit unit) {
        return (ThaiBuddhistDate) super.plus(amount, unit);
    }

    public static ThaiBuddhistDate from(TemporalAccessor temporal) {
        return ThaiBuddhistChronology.INSTANCE.date(temporal);
    }

    public static ThaiBuddhistDate of(int year, int month, int dayOfMonth) {
        return ThaiBuddhistChronology.INSTANCE.date(year, month, dayOfMonth);
    }

    private Object writeReplace() {
        return new SerialProxy((byte) 7, this);
    }

    @Override 
    public final ChronoLocalDateTime<ThaiBuddhistDate> atTime(LocalTime localTime) {
        return (ChronoLocalDateTime<ThaiBuddhistDate>) super.atTime(localTime);
    }

    @Override
    public int hashCode() {
        return getChronology().getId().hashCode() ^ isoDate.hashCode();
    }

    @Override
    public int lengthOfMonth() {
        return isoDate.lengthOfMonth();
    }

    public final ThaiBuddhistDate withIsoDate(LocalDate newIsoDate) {
        // Returning this for an unchanged date means no-op arithmetic such as plusDays(0) yields
        // the same instance.
        return newIsoDate.equals(isoDate) ? this : new ThaiBuddhistDate(newIsoDate);
    }

    public final long getProlepticMonth() {
        // Counts months from Buddhist year 0: March 2567 gives 2567 * 12 + (3 - 1) = 30806;
        // widening to long before multiplying keeps years near 1000000542 from overflowing int.
        return (((long) getBuddhistYear()) * 12) + (((long) isoDate.getMonthValue()) - 1);
    }

    // The Buddhist calendar year is the ISO year plus 543.
    public final int getBuddhistYear() {
        return isoDate.getYear() + 543;
    }
}
