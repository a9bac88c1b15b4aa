package evlenia;

/**
 * Kotlin's ComparableTimeMark, with durations as their raw long values (see DurationOps).
 */
public interface ValueMark extends TimeMark, Comparable<ValueMark> {

    long elapsedNow();

    long minus(ValueMark other);

    boolean isFinite();

    boolean isInfinite();

    ValueMark plusDuration(long duration);

    ValueMark minusDuration(long duration);

    final class Marks {
        public static int compareTo(ValueMark mark, ValueMark other) {
            return DurationOps.compare(mark.minus(other), DurationOps.zero());
        }
    }
}
