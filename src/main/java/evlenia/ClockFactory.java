/*
 * Creates SystemClock3 instances from start and end times that are first passed through
 * TimeSource.normalize.
 */
package evlenia;

public final class ClockFactory {

    @NonNullable
    public static final Clock create(@NonNullable Clock.Source source, long start, long end) {
        return new SystemClock3(TimeSource.normalize(start), TimeSource.normalize(end));
    }

    public static Clock createWithDefaults(Clock.Source source, long start, long end, int flag, Object handle) {
        // Flag bit 1 swaps in the TimeSource.DEFAULT start and bit 2 its end, so a flag of 3 uses
        // both defaults and 0 uses neither.
        return create(source, (flag & 1) != 0 ? TimeSource.DEFAULT.getStart() : start, (flag & 2) != 0 ? TimeSource.DEFAULT.getEnd() : end);
    }
}
