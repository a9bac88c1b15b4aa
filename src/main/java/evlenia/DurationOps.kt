package evlenia

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.DurationUnit
import kotlin.jvm.JvmStatic

/**
 * Kotlin's Duration operations for the Java files that hold a duration as its raw long value
 * (nanoseconds shl 1, or milliseconds shl 1 plus 1): hands on to kotlin.time.Duration.
 */
object DurationOps {
    internal fun of(raw: Long): Duration = if (raw and 1L == 0L) (raw shr 1).nanoseconds else (raw shr 1).milliseconds

    internal fun raw(duration: Duration): Long {
        val nanoseconds = duration.inWholeNanoseconds
        return if (nanoseconds in -MAX_NANOS..MAX_NANOS) nanoseconds shl 1
        else (duration.inWholeMilliseconds.coerceIn(-MAX_MILLIS, MAX_MILLIS) shl 1) + 1
    }

    private const val MAX_NANOS = Long.MAX_VALUE / 2 / 1_000_000 * 1_000_000 - 1
    private const val MAX_MILLIS = Long.MAX_VALUE / 2

    @JvmStatic fun isEqual(duration: Long, other: Long): Boolean = of(duration) == of(other)

    @JvmStatic fun hashOf(duration: Long): Int = of(duration).hashCode()

    @JvmStatic fun format(duration: Long): String = of(duration).toString()

    @JvmStatic fun toLong(duration: Long, unit: DurationUnit): Long = of(duration).toLong(unit)

    @JvmStatic fun toDouble(duration: Long, unit: DurationUnit): Double = of(duration).toDouble(unit)

    /** The unit's short name ("ns", "ms", "s"...), as Duration.toString writes it. */
    @JvmStatic fun shortName(unit: DurationUnit): String = Duration.ZERO.toString(unit).drop(1)

    @JvmStatic fun negate(duration: Long): Long = raw(-of(duration))

    @JvmStatic fun isInfinite(duration: Long): Boolean = of(duration).isInfinite()

    @JvmStatic fun compare(duration: Long, other: Long): Int = of(duration).compareTo(of(other))

    @JvmStatic fun zero(): Long = raw(Duration.ZERO)
}
