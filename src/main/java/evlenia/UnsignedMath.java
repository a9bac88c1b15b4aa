/*
 * Unsigned arithmetic on the raw bits of int and long values. It covers division and remainder,
 * comparison by flipping the sign bit, conversion between unsigned values and doubles, and
 * unsigned string formatting. The long division, remainder and string routines share one trick:
 * halve the dividend with >>> 1 so signed division works, double the result, then correct by at
 * most one step.
 */
package evlenia;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class UnsignedMath {
    @ApiMarker
    public static final long remainderUnsignedLong(long dividend, long divisor) {
        // A divisor with its top bit set is at least 2^63 as an unsigned value, so the quotient
        // can only be 0 or 1.
        if (divisor < 0) {
            return Long.compareUnsigned(dividend, divisor) >= 0 ? UnsignedLongs.wrap(dividend - divisor) : dividend;
        }
        if (dividend >= 0) {
            return UnsignedLongs.wrap(dividend % divisor);
        }
        // Halve the dividend to stay in signed range, then correct the remainder
        long remainder = dividend - ((((dividend >>> 1) / divisor) << 1) * divisor);
        return UnsignedLongs.wrap(remainder - (Long.compareUnsigned(UnsignedLongs.wrap(remainder), UnsignedLongs.wrap(divisor)) < 0 ? 0 : divisor));
    }

    @ApiMarker
    public static final long divideUnsignedLong(long dividend, long divisor) {
        if (divisor < 0) {
            return Long.compareUnsigned(dividend, divisor) < 0 ? UnsignedLongs.wrap(0L) : UnsignedLongs.wrap(1L);
        }
        if (dividend >= 0) {
            return UnsignedLongs.wrap(dividend / divisor);
        }
        // The doubled estimate is at most one short. In the -1 / 10 case, the leftover 15 is at
        // least 10, so 1 is added and the result is 1844674407370955161.
        long quotient = ((dividend >>> 1) / divisor) << 1;
        return UnsignedLongs.wrap(quotient + (Long.compareUnsigned(UnsignedLongs.wrap(dividend - (quotient * divisor)), UnsignedLongs.wrap(divisor)) >= 0 ? 1 : 0));
    }

    @ApiMarker
    public static final int doubleToUnsignedInt(double d) {
        // NaN and values at or below 0 give 0. Values at or above 4294967295 saturate to -1, which
        // has all bits set.
        if (!Double.isNaN(d) && d > unsignedIntToDouble(0)) {
            if (d >= unsignedIntToDouble(-1)) {
                return -1;
            }
            // Above Integer.MAX_VALUE a plain cast would clamp, so MAX_VALUE is subtracted first
            // and added back in wrapping int arithmetic. For d = 3e9, the cast gives 852516353,
            // and adding MAX_VALUE wraps to -1294967296, which reads as 3000000000 unsigned.
            return d <= 2.147483647E9d ? UnsignedInt.wrap((int) d) : UnsignedInt.wrap(UnsignedInt.wrap((int) (d - Integer.MAX_VALUE)) + UnsignedInt.wrap(Integer.MAX_VALUE));
        }
        return 0;
    }

    @ApiMarker
    public static final long doubleToUnsignedLong(double d) {
        if (!Double.isNaN(d) && d > unsignedLongToDouble(0L)) {
            if (d >= unsignedLongToDouble(-1L)) {
                return -1L;
            }
            // 9.223372036854776E18 is 2^63. Values at or above it are shifted down by 2^63, cast,
            // and then given their top bit back by adding Long.MIN_VALUE.
            return d < 9.223372036854776E18d ? UnsignedLongs.wrap((long) d) : UnsignedLongs.wrap(UnsignedLongs.wrap((long) (d - 9.223372036854776E18d)) + Long.MIN_VALUE);
        }
        return 0L;
    }

    @NeverNull
    public static final String toUnsignedString(long value, int radix) {
        if (value >= 0) {
            String text = Long.toString(value, CharsKt.checkRadix(radix));
            Intrinsics.checkNotNullExpressionValue(text, "toString(this, checkRadix(radix))");
            return text;
        }
        // Split into all digits but the last and the last digit
        long quotient = ((value >>> 1) / radix) << 1;
        long remainder = value - (radix * quotient);
        if (remainder >= radix) {
            remainder -= radix;
            quotient++;
        }
        String head = Long.toString(quotient, CharsKt.checkRadix(radix));
        Intrinsics.checkNotNullExpressionValue(head, "toString(this, checkRadix(radix))");
        String tail = Long.toString(remainder, CharsKt.checkRadix(radix));
        Intrinsics.checkNotNullExpressionValue(tail, "toString(this, checkRadix(radix))");
        return head + tail;
    }

    @NeverNull
    public static final String toUnsignedDecimalString(long value) {
        return toUnsignedString(value, 10);
    }

    @ApiMarker
    public static final int compareUnsignedInt(int first, int second) {
        // XOR with MIN_VALUE flips the sign bit, which maps unsigned order onto signed order. For
        // example, -1 becomes MAX_VALUE and 1 becomes MIN_VALUE + 1, so 0xFFFFFFFF compares
        // greater than 1.
        return Intrinsics.compare(first ^ Integer.MIN_VALUE, Integer.MIN_VALUE ^ second);
    }

    @ApiMarker
    public static final int compareUnsignedLong(long first, long second) {
        return Intrinsics.compare(first ^ Long.MIN_VALUE, Long.MIN_VALUE ^ second);
    }

    @ApiMarker
    public static final int remainderUnsignedInt(int dividend, int divisor) {
        // Masking into a long yields the 0 to 2^32 - 1 value of each operand, so long division
        // gives the exact unsigned result. A zero divisor throws ArithmeticException.
        return UnsignedInt.wrap((int) ((dividend & 4294967295L) % (divisor & 4294967295L)));
    }

    @ApiMarker
    public static final int divideUnsignedInt(int dividend, int divisor) {
        return UnsignedInt.wrap((int) ((dividend & 4294967295L) / (divisor & 4294967295L)));
    }

    @ApiMarker
    public static final int max(int a, int b) {
        return compareUnsignedInt(a, b) >= 0 ? a : b;
    }

    @ApiMarker
    public static final double unsignedIntToDouble(int value) {
        // The top bit is shifted to 2^30 and then doubled as a double, adding 2^31 without int
        // overflow. For example, -1 gives 2147483647 + 2147483648 = 4294967295.
        return (value & Integer.MAX_VALUE) + ((double) ((value >>> 31) << 30)) * 2;
    }

    @ApiMarker
    public static final double unsignedLongToDouble(long value) {
        // The upper 53 bits convert to a double exactly and are scaled by 2048. The low 11 bits
        // are added separately, so the 64-bit value never passes through a signed conversion.
        return ((double) (value >>> 11)) * 2048 + (value & 2047L);
    }
}
