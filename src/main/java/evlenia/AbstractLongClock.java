/*
 * Measures time from a source that reports raw long readings in one fixed unit. now() takes a
 * reading and wraps it in a LongTimeMark with a zero offset. The mark keeps that raw reading plus
 * a duration offset, and later calls read() on the same source again to compute elapsed time.
 * withOffset shifts a mark by adding to its offset. differenceFrom, equals and compareTo (through
 * the shared defaults) only accept marks whose time sources are equal, since raw readings can only
 * be compared within one source.
 */
package evlenia;

@SinceVersion(version = "1.3")
@ExperimentalTimeOptIn
public abstract class AbstractLongClock implements MarkSource.ComparableMarks {

    @NeverNull
    public final DurationUnitKind unit;

    public AbstractLongClock(@NeverNull DurationUnitKind unit) {
        IntrinsicsKt.checkNotNullSafe(unit, "unit");
        this.unit = unit;
    }

    /**
     * Current reading of this clock, expressed in {@link #unit}.
     */
    public abstract long read();

    @NeverNull
    public final DurationUnitKind getUnit() {
        return this.unit;
    }

    @Override
    @NeverNull
    public ComparableMark now() {
        return new LongTimeMark(read(), this, DurationMath.Companion.zero(), null);
    }

    @SourceDebugInfo("SMAP\nTimeSources.kt\nKotlin\n*S Kotlin\n*F\n+ 1 TimeSources.kt\nkotlin/time/AbstractLongTimeSource$LongTimeMark\n+ 2 Duration.kt\nkotlin/time/Duration\n*L\n1#1,180:1\n720#2,2:181\n*S KotlinDebug\n*F\n+ 1 TimeSources.kt\nkotlin/time/AbstractLongTimeSource$LongTimeMark\n*L\n66#1:181,2\n*E\n")
    public static final class LongTimeMark implements ComparableMark {
        /**
         * Raw reading from timeSource taken when the mark was made, in that source's unit and not
         * yet converted to a duration.
         */
        public final long startedAt;
        @NeverNull
        public final AbstractLongClock timeSource;
        /**
         * Duration added by withOffset; when it is infinite, elapsedNow and timeElapsed answer
         * from it without using the reading.
         */
        public final long offset;

        public LongTimeMark(long startedAt, AbstractLongClock timeSource, long offset) {
            IntrinsicsKt.checkNotNullSafe(timeSource, "timeSource");
            this.startedAt = startedAt;
            this.timeSource = timeSource;
            this.offset = offset;
        }

        public LongTimeMark(long startedAt, AbstractLongClock timeSource, long offset, ConstructorMarker marker) {
            this(startedAt, timeSource, offset);
        }

        /**
         * Start reading converted to a duration, plus the offset.
         */
        public final long elapsedNow() {
            DurationUnitKind unit = this.timeSource.getUnit();
            // An infinite offset dominates the sum, so it is returned without converting the
            // reading.
            if (DurationMath.isInfinite(this.offset)) {
                return this.offset;
            }
            // Units ordered at or after MILLISECONDS in DurationUnitKind convert the whole reading
            // at once, and then the offset is added.
            if (unit.compareTo(DurationUnitKind.MILLISECONDS) >= 0) {
                return DurationMath.plus(DurationFactory.fromLong(this.startedAt, unit), this.offset);
            }
            // Finer units are split around one millisecond and the parts are summed from small to
            // large. With NANOSECONDS, startedAt 2_500_000 and offset 1.3s: convertDurationUnit
            // 1_000_000, wholeMillis 2, remainder 500_000, offsetSeconds 1, offsetMillis 300,
            // nanosRemainder 0, so the result is 500_000ns + 0ns + 302ms + 1s = 1.3025s.
            long convertDurationUnit = UnitConversion.convertLongValue(1L, DurationUnitKind.MILLISECONDS, unit);
            long start = this.startedAt;
            long wholeMillis = start / convertDurationUnit;
            long remainder = start % convertDurationUnit;
            long offsetValue = this.offset;
            long offsetSeconds = DurationMath.wholeSeconds(offsetValue);
            int offsetNanos = DurationMath.nanosComponent(offsetValue);
            int offsetMillis = offsetNanos / 1000000;
            int nanosRemainder = offsetNanos % 1000000;
            DurationMath.Companion durationCompanion = DurationMath.Companion;
            return DurationMath.plus(DurationMath.plus(DurationMath.plus(DurationFactory.fromLong(remainder, unit), DurationFactory.fromInt(nanosRemainder, DurationUnitKind.NANOSECONDS)), DurationFactory.fromLong(wholeMillis + offsetMillis, DurationUnitKind.MILLISECONDS)), DurationFactory.fromLong(offsetSeconds, DurationUnitKind.SECONDS));
        }

        @Override
        public long differenceFrom(@NeverNull ComparableMark other) {
            IntrinsicsKt.checkNotNullSafe(other, "other");
            if (other instanceof LongTimeMark) {
                LongTimeMark longTimeMark = (LongTimeMark) other;
                if (IntrinsicsKt.areEqual(this.timeSource, longTimeMark.timeSource)) {
                    // Two equal infinite offsets would otherwise be subtracted from each other
                    // below, so such marks are treated as zero apart.
                    if (DurationMath.isEqual(this.offset, longTimeMark.offset) && DurationMath.isInfinite(this.offset)) {
                        return DurationMath.Companion.zero();
                    }
                    long offsetDiff = DurationMath.minus(this.offset, longTimeMark.offset);
                    // The raw difference is converted once, in the source unit. With MILLISECONDS,
                    // this startedAt 100 and offset 0 against other startedAt 40 and offset 60ms
                    // give startDiff 60ms and offsetDiff -60ms; these cancel, so zero is returned
                    // without adding.
                    long startDiff = DurationFactory.fromLong(this.startedAt - longTimeMark.startedAt, this.timeSource.getUnit());
                    return DurationMath.isEqual(startDiff, DurationMath.negate(offsetDiff)) ? DurationMath.Companion.zero() : DurationMath.plus(startDiff, offsetDiff);
                }
            }
            throw new IllegalArgumentException("Subtracting or comparing time marks from different time sources is not possible: " + this + " and " + other);
        }

        @Override
        @NeverNull
        public ComparableMark minusOffset(long duration) {
            return ComparableMark.Defaults.minusOffset(this, duration);
        }

        @Override
        @NeverNull
        public ComparableMark withOffset(long duration) {
            // The new mark keeps the start reading and sums the offsets; this mark is left
            // unchanged.
            return new LongTimeMark(this.startedAt, this.timeSource, DurationMath.plus(this.offset, duration), null);
        }

        @Override
        public boolean equals(@MaybeNull Object obj) {
            // Two marks are equal when they share a source and differenceFrom yields exactly zero.
            return (obj instanceof LongTimeMark) && IntrinsicsKt.areEqual(this.timeSource, ((LongTimeMark) obj).timeSource) && DurationMath.isEqual(differenceFrom((ComparableMark) obj), DurationMath.Companion.zero());
        }

        @Override
        public int hashCode() {
            // Hashes the start-plus-offset sum from elapsedNow, which is the quantity whose
            // difference equals compares with zero.
            return DurationMath.hash(elapsedNow());
        }

        @Override
        public boolean notYetPassed() {
            return ComparableMark.Defaults.notYetPassed(this);
        }

        @Override
        public int compareTo(@NeverNull ComparableMark other) {
            return ComparableMark.Defaults.compare(this, other);
        }

        @Override
        public long timeElapsed() {
            if (DurationMath.isInfinite(this.offset)) {
                // A mark moved infinitely forward has negative infinite elapsed time, and a mark
                // moved infinitely back has positive infinite elapsed time.
                return DurationMath.negate(this.offset);
            }
            // Elapsed time is the raw difference since the start, converted to a duration, minus
            // the offset. With MILLISECONDS, startedAt 1000, read() 1500 and offset 200ms give
            // 500ms - 200ms = 300ms.
            return DurationMath.minus(DurationFactory.fromLong(this.timeSource.read() - this.startedAt, this.timeSource.getUnit()), this.offset);
        }

        @Override
        public boolean hasPassed() {
            return ComparableMark.Defaults.hasPassed(this);
        }

        @Override
        @NeverNull
        public String toString() {
            return "LongTimeMark(" + this.startedAt + UnitNames.shortName(this.timeSource.getUnit()) + " + " + DurationMath.format(this.offset) + " (=" + DurationMath.format(elapsedNow()) + "), " + this.timeSource + ')';
        }
    }
}
