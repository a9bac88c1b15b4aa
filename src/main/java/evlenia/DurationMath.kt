package evlenia

import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

/**
 * Kotlin's MonotonicTimeSource: readings from System.nanoTime, durations as raw long values
 * (see DurationOps); a reading of Long.MAX_VALUE or Long.MIN_VALUE stands for an infinite mark.
 */
object DurationMath {
    private val zero = System.nanoTime()

    fun read(): Long = System.nanoTime() - zero

    override fun toString(): String = "TimeSource(System.nanoTime())"

    fun elapsed(reading: Long): Long = difference(read(), reading)

    fun difference(one: Long, another: Long): Long =
        if (one == another) DurationOps.zero() else DurationOps.raw(asDuration(one) - asDuration(another))

    fun add(reading: Long, duration: Long): Long {
        if (reading == Long.MAX_VALUE || reading == Long.MIN_VALUE) return reading
        val sum = asDuration(reading) + DurationOps.of(duration)
        return if (sum.isInfinite()) (if (sum.isPositive()) Long.MAX_VALUE else Long.MIN_VALUE) else sum.inWholeNanoseconds
    }

    private fun asDuration(reading: Long): Duration = when (reading) {
        Long.MAX_VALUE -> Duration.INFINITE
        Long.MIN_VALUE -> -Duration.INFINITE
        else -> reading.nanoseconds
    }
}
