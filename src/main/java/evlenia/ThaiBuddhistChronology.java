/*
 * Thai Buddhist chronology whose dates wrap an ISO LocalDate. The factory methods subtract 543
 * from the year before building the LocalDate. Id, calendar type, leap years, eras and field
 * ranges are delegated to the JDK's own ThaiBuddhistChronology held in RULES, which takes Thai
 * proleptic years as well.
 */
package evlenia;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.chrono.AbstractChronology;
import java.time.chrono.Era;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.ValueRange;
import java.util.List;

/** The Thai Buddhist calendar (ISO year + 543) whose dates are ThaiBuddhistDate; calendar rules from java.time's. */
public final class ThaiBuddhistChronology extends AbstractChronology implements Serializable {
    public static final ThaiBuddhistChronology INSTANCE = new ThaiBuddhistChronology();
    /**
     * The JDK chronology of the same simple name, fully qualified here because this class shadows
     * that name.
     */
    private static final java.time.chrono.ThaiBuddhistChronology RULES = java.time.chrono.ThaiBuddhistChronology.INSTANCE;

    @Override
    public String getId() {
        return RULES.getId();
    }

    @Override
    public String getCalendarType() {
        return RULES.getCalendarType();
    }

    @Override
    public ThaiBuddhistDate date(int prolepticYear, int month, int dayOfMonth) {
        // Thai year minus 543 gives the ISO year, so year 2543 becomes ISO year 2000; an invalid
        // month or day makes LocalDate.of throw.
        return new ThaiBuddhistDate(LocalDate.of(prolepticYear - 543, month, dayOfMonth));
    }

    @Override
    public ThaiBuddhistDate dateYearDay(int prolepticYear, int dayOfYear) {
        // Same 543 offset, and dayOfYear must fit the ISO year, so 366 works only in a leap year.
        return new ThaiBuddhistDate(LocalDate.ofYearDay(prolepticYear - 543, dayOfYear));
    }

    @Override
    public ThaiBuddhistDate dateEpochDay(long epochDay) {
        // Epoch days count the same in both calendars, so no year offset applies here.
        return new ThaiBuddhistDate(LocalDate.ofEpochDay(epochDay));
    }

    @Override
    public ThaiBuddhistDate date(TemporalAccessor temporal) {
        // An existing ThaiBuddhistDate comes back as the same object; any other temporal goes
        // through LocalDate.from, which throws if it carries no date.
        return temporal instanceof ThaiBuddhistDate ? (ThaiBuddhistDate) temporal : new ThaiBuddhistDate(LocalDate.from(temporal));
    }

    @Override
    public boolean isLeapYear(long prolepticYear) {
        return RULES.isLeapYear(prolepticYear);
    }

    @Override
    public int prolepticYear(Era era, int yearOfEra) {
        return RULES.prolepticYear(era, yearOfEra);
    }

    @Override
    public Era eraOf(int eraValue) {
        return RULES.eraOf(eraValue);
    }

    @Override
    public List<Era> eras() {
        return RULES.eras();
    }

    @Override
    public ValueRange range(ChronoField field) {
        return RULES.range(field);
    }
}
