/*
 * Test time source in nanoseconds: read returns the stored reading, and advance adds a converted
 * duration while refusing any move outside the long range.
 */
package evlenia;

import kotlin.time.AbstractLongTimeSource;
import kotlin.time.DurationUnit;

/**
 * A time source whose reading can be changed manually.
 */
@Since(version = "1.3")
@ExperimentalTimeApi
public final class TestTimeSource extends AbstractLongTimeSource {
    /**
     * Counted in nanoseconds, since the constructor fixes the unit; it is public, so tests can
     * also set it directly.
     */
    public long reading;

    /**
     * Advances the reading by the given duration, throwing if the result would overflow.
     */
    public final void advance(long duration) {
        long increment = DurationOps.toLong(duration, getUnit());
        long newValue;
        if (increment != Long.MIN_VALUE && increment != Long.MAX_VALUE) {
            long reading = this.reading;
            newValue = reading + increment;
            // Overflow is flagged when the increment and the reading share a sign but the sum's
            // sign differs. For example, a reading of Long.MAX_VALUE - 1 plus 5 wraps negative and
            // throws.
            if ((increment ^ reading) >= 0L && (reading ^ newValue) < 0L) {
                throwOverflow(duration);
            }
        } else {
            // An increment at either long limit is summed as a double and range-checked against
            // about ±2^63 before being truncated.
            double doubleIncrement = DurationOps.toDouble(duration, getUnit());
            double doubleResult = this.reading + doubleIncrement;
            if (doubleResult > 9.223372036854776E18 || doubleResult < -9.223372036854776E18) {
                throwOverflow(duration);
            }
            newValue = (long) doubleResult;
        }
        this.reading = newValue;
    }

    public TestTimeSource() {
        super(DurationUnit.NANOSECONDS);
    }

    @Override
    public long read() {
        return reading;
    }

    public final void throwOverflow(long advancedBy) {
        throw new IllegalStateException("TestTimeSource will overflow if its reading " + reading
                + DurationOps.shortName(getUnit()) + " is advanced by " + DurationOps.format(advancedBy) + ".");
    }
}
