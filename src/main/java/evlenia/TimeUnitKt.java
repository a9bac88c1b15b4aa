/*
 * Converts durations between Kotlin DurationUnit values and Java TimeUnit values. Each method
 * first checks that its unit arguments are non-null. The conversions then map each DurationUnit to
 * its TimeUnit through getTimeUnit$kotlin_stdlib and let TimeUnit.convert do the arithmetic.
 * toDurationUnit maps the other way with an explicit switch.
 */
package evlenia;

import java.util.concurrent.TimeUnit;

import kotlin.time.DurationUnit;

public class TimeUnitKt {

    /**
     * Converts the given time duration in the given [sourceUnit] to the specified [targetUnit].
     */
    @SinceKotlin(version = "1.5")
    public static final long convertLongValue(long value, @NotNull DurationUnit sourceUnit, @NotNull DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // TimeUnit.convert truncates toward zero and clamps overflow to Long.MIN_VALUE or
        // Long.MAX_VALUE; for example, 1500 milliseconds to seconds gives 1.
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    /**
     * Converts the given double time duration in the given [sourceUnit] to the specified [targetUnit].
     */
    @SinceKotlin(version = "1.3")
    public static final double convertDouble(double value, @NotNull DurationUnit sourceUnit, @NotNull DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // scale is how many target units fit in one source unit; it is 0 when the target is
        // coarser, because the conversion truncates.
        long scale = targetUnit.getTimeUnit$kotlin_stdlib().convert(1L, sourceUnit.getTimeUnit$kotlin_stdlib());
        // For example, 1.5 seconds to milliseconds has scale 1000 and gives 1500.0. 1500
        // milliseconds to seconds has scale 0, so it divides by 1000 milliseconds per second and
        // gives 1.5.
        return scale > 0 ? (double)value * (double)scale : (double)value / (double)sourceUnit.getTimeUnit$kotlin_stdlib().convert(1L, targetUnit.getTimeUnit$kotlin_stdlib());
    }

    /**
     * Converts the given time duration in the given [sourceUnit] to the specified [targetUnit].
     */
    @SinceKotlin(version = "1.5")
    public static final long convertLong(long value, @NotNull DurationUnit sourceUnit, @NotNull DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // Same computation as convertLongValue, so both methods give identical results for the
        // same arguments.
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    /**
     * Returns the [DurationUnit] corresponding to this [TimeUnit].
     */
    @OptIn(
            markerClass = {rrbwbsr.class}
    )
    @NotNull
    @SinceKotlin(version = "1.8")
    public static final DurationUnit toDurationUnit(@NotNull TimeUnit unit) {
        DurationUnit durationUnit;
        Intrinsics.checkNotNullParameter(unit, "<this>");
        // Each of the seven TimeUnit constants has a case, so the default branch is not reached
        // for any of them.
        switch(unit) {
            case NANOSECONDS:
                durationUnit = DurationUnit.NANOSECONDS;
                break;
            case MICROSECONDS:
                durationUnit = DurationUnit.MICROSECONDS;
                break;
            case MILLISECONDS:
                durationUnit = DurationUnit.MILLISECONDS;
                break;
            case SECONDS:
                durationUnit = DurationUnit.SECONDS;
                break;
            case MINUTES:
                durationUnit = DurationUnit.MINUTES;
                break;
            case HOURS:
                durationUnit = DurationUnit.HOURS;
                break;
            case DAYS:
                durationUnit = DurationUnit.DAYS;
                break;
            default:
                throw new WrappedException();
        }

        return durationUnit;
    }

    /**
     * Returns the [TimeUnit] corresponding to this [DurationUnit].
     */
    @OptIn(
            markerClass = {rrbwbsr.class}
    )
    @NotNull
    @SinceKotlin(version = "1.8")
    public static final TimeUnit toTimeUnit(@NotNull DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "<this>");
        // No switch is needed in this direction because DurationUnit exposes its TimeUnit
        // directly.
        return unit.getTimeUnit$kotlin_stdlib();
    }
}
