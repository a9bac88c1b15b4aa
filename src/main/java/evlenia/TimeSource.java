/*
 * A time-source interface whose monotonic implementation reads DurationMath and wraps each reading
 * in a ValueTimeMark. Each instance method of a mark forwards its raw long reading to a static
 * helper of the same class, and those helpers do the arithmetic, elapsed-time and infinity tests
 * through DurationMath and DurationOps. Subtracting a mark accepts only another ValueTimeMark and
 * throws IllegalArgumentException for any other mark type. MarkedTimeSource narrows now to
 * ValueMark, which for a legal override must be a subtype of TimeMark.
 */
package evlenia;

@SinceVersion(
        version = "1.3"
)
@ApiMarker
public interface TimeSource {

    @NeverNull
    TimeMark now();


    final class MonotonicTimeSource implements TimeSource.MarkedTimeSource {

        @NeverNull
        public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

        /**
         * Each call reads the clock anew and returns a new mark.
         */
        @Override
        public ValueMark now() {
            return ValueTimeMark.markOf(this.currentReading());
        }

        public long currentReading() {
            return DurationMath.INSTANCE.read();
        }

        @Override
        @NeverNull
        public String toString() {
            return DurationMath.INSTANCE.toString();
        }



        @Stable
        @SinceVersion(
                version = "1.7"
        )
        @ApiMarker
        public static final class ValueTimeMark implements ValueMark {

            /**
             * A raw reading whose units and scale are whatever DurationMath.read produces.
             */
            public final long reading;

            public ValueTimeMark(long reading) {
                this.reading = reading;
            }

            public final long getReading() {
                return this.reading;
            }

            @Override
            public long elapsedNow() {
                return elapsedOf(this.reading);
            }

            @Override
            public long minus(@NeverNull ValueMark other) {
                Intrinsics.checkNotNullParameter(other, "other");
                return difference(this.reading, other);
            }

            /**
             * Returns a raw reading, not a mark. plusDuration wraps it with markOf.
             */
            public long plus(long duration) {
                return addDuration(this.reading, duration);
            }

            public long minus(long duration) {
                // Implemented as adding the negated duration, so it shares add's handling of
                // extreme values.
                return subtractDuration(this.reading, duration);
            }

            @Override
            public boolean isFinite() {
                // Finite exactly when the elapsed time since this reading is not an infinite
                // duration. isInfinite is its complement.
                return isFiniteReading(this.reading);
            }

            @Override
            public boolean isInfinite() {
                return isInfiniteReading(this.reading);
            }

            @Override
            public ValueMark plusDuration(long duration) {
                return markOf(plus(duration));
            }

            @Override
            public ValueMark minusDuration(long duration) {
                return markOf(minus(duration));
            }

            @Override
            public int compareTo(@NeverNull ValueMark other) {
                return ValueMark.Marks.compareTo(this, other);
            }

            @Override
            public String toString() {
                return describe(this.reading);
            }

            @Override
            public boolean equals(Object other) {
                // Equality depends only on the reading. Any other type, or null, is unequal, and
                // hashCode uses the same reading, so equal marks hash alike.
                return equalsReading(this.reading, other);
            }

            @Override
            public int hashCode() {
                return hashCodeOf(this.reading);
            }

            public static final ValueTimeMark markOf(long reading) {
                return new ValueTimeMark(reading);
            }

            public static long readingOf(long reading) {
                return reading;
            }

            public static final boolean sameReading(long thisArg, long other) {
                return thisArg == other;
            }

            public static boolean equalsReading(long thisArg, Object other) {
                if (!(other instanceof ValueTimeMark))
                    return false;
                else {
                    long otherReading = ((ValueTimeMark) other).getReading();
                    if (thisArg != otherReading)
                        return false;
                    else
                        return true;
                }
            }

            public static int hashCodeOf(final long thisArg) {
                return Long.hashCode(thisArg);
            }

            public static String describe(final long thisArg) {
                return "ValueTimeMark(reading=" + thisArg + ")";
            }

            public static final long differenceOf(long thisArg, long other) {
                return DurationMath.INSTANCE.difference(thisArg, other);
            }

            public static long difference(long thisArg, @NeverNull ValueMark other) {
                Intrinsics.checkNotNullParameter(other, "other");
                // The message names this mark through describe, for example
                // ValueTimeMark(reading=5), followed by the other mark's toString.
                if (!(other instanceof ValueTimeMark)) {
                    throw new IllegalArgumentException("Subtracting or comparing time marks from different time sources is not possible: "
                            + describe(thisArg) + " and " + other);
                }
                return differenceOf(thisArg, ((ValueTimeMark) other).getReading());
            }

            public static long addDuration(long thisArg, long duration) {
                return DurationMath.INSTANCE.add(thisArg, duration);
            }

            public static long subtractDuration(long thisArg, long duration) {
                return DurationMath.INSTANCE.add(thisArg, DurationOps.negate(duration));
            }

            public static long elapsedOf(long thisArg) {
                return DurationMath.INSTANCE.elapsed(thisArg);
            }

            public static boolean isFiniteReading(long thisArg) {
                return !DurationOps.isInfinite(elapsedOf(thisArg));
            }

            public static boolean isInfiniteReading(long thisArg) {
                return DurationOps.isInfinite(elapsedOf(thisArg));
            }

            public static int compareToReading(long thisArg, @NeverNull ValueMark other) {
                Intrinsics.checkNotNullParameter(other, "other");
                // Wraps the raw reading in a new mark so the comparison follows the same rules as
                // compareTo.
                return markOf(thisArg).compareTo(other);
            }

            public static final int compareDifference(long thisArg, long other) {
                // Compares the DurationMath difference of the two readings with the zero duration
                // from DurationOps.
                return DurationOps.compare(differenceOf(thisArg, other), DurationOps.zero());
            }
        }
    }

    @SinceVersion(version = "1.8")
    @ApiMarker
    interface MarkedTimeSource extends TimeSource {
        @NeverNull
        ValueMark now();
    }

    final class TimeSourceHolder {
        /**
         * A holder with no members. DEFAULT below exposes it, and as an interface field it is
         * implicitly public, static and final.
         */
        public static final TimeSourceHolder INSTANCE = new TimeSourceHolder();
    }

    @NeverNull
    TimeSourceHolder DEFAULT = TimeSourceHolder.INSTANCE;
}
