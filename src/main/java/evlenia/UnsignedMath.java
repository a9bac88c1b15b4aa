package evlenia;

public final class UnsignedMath {
    @ApiMarker
    public static final long remainderUnsignedLong(long dividend, long divisor) {
        if (divisor < 0) {
            return Long.compareUnsigned(dividend, divisor) >= 0 ? UnsignedLongValue.of(dividend - divisor) : dividend;
        }
        if (dividend >= 0) {
            return UnsignedLongValue.of(dividend % divisor);
        }
        // Halve the dividend to stay in signed range, then correct the remainder
        long remainder = dividend - ((((dividend >>> 1) / divisor) << 1) * divisor);
        return UnsignedLongValue.of(remainder - (Long.compareUnsigned(UnsignedLongValue.of(remainder), UnsignedLongValue.of(divisor)) < 0 ? 0 : divisor));
    }

    @ApiMarker
    public static final long divideUnsignedLong(long dividend, long divisor) {
        if (divisor < 0) {
            return Long.compareUnsigned(dividend, divisor) < 0 ? UnsignedLongValue.of(0L) : UnsignedLongValue.of(1L);
        }
        if (dividend >= 0) {
            return UnsignedLongValue.of(dividend / divisor);
        }
        long quotient = ((dividend >>> 1) / divisor) << 1;
        return UnsignedLongValue.of(quotient + (Long.compareUnsigned(UnsignedLongValue.of(dividend - (quotient * divisor)), UnsignedLongValue.of(divisor)) >= 0 ? 1 : 0));
    }

    @ApiMarker
    public static final int doubleToUnsignedInt(double d) {
        if (!Double.isNaN(d) && d > unsignedIntToDouble(0)) {
            if (d >= unsignedIntToDouble(-1)) {
                return -1;
            }
            return d <= 2.147483647E9d ? UnsignedIntValue.of((int) d) : UnsignedIntValue.of(UnsignedIntValue.of((int) (d - Integer.MAX_VALUE)) + UnsignedIntValue.of(Integer.MAX_VALUE));
        }
        return 0;
    }

    @ApiMarker
    public static final long doubleToUnsignedLong(double d) {
        if (!Double.isNaN(d) && d > unsignedLongToDouble(0L)) {
            if (d >= unsignedLongToDouble(-1L)) {
                return -1L;
            }
            return d < 9.223372036854776E18d ? UnsignedLongValue.of((long) d) : UnsignedLongValue.of(UnsignedLongValue.of((long) (d - 9.223372036854776E18d)) + Long.MIN_VALUE);
        }
        return 0L;
    }

    @NeverNull
    public static final String toUnsignedString(long value, int radix) {
        if (value >= 0) {
            String text = Long.toString(value, RadixUtil.checkRadix(radix));
            RuntimeChecks.checkNotNullValue(text, "toString(this, checkRadix(radix))");
            return text;
        }
        // Split into all digits but the last and the last digit
        long quotient = ((value >>> 1) / radix) << 1;
        long remainder = value - (radix * quotient);
        if (remainder >= radix) {
            remainder -= radix;
            quotient++;
        }
        String head = Long.toString(quotient, RadixUtil.checkRadix(radix));
        RuntimeChecks.checkNotNullValue(head, "toString(this, checkRadix(radix))");
        String tail = Long.toString(remainder, RadixUtil.checkRadix(radix));
        RuntimeChecks.checkNotNullValue(tail, "toString(this, checkRadix(radix))");
        return head + tail;
    }

    @NeverNull
    public static final String toUnsignedDecimalString(long value) {
        return toUnsignedString(value, 10);
    }

    @ApiMarker
    public static final int compareUnsignedInt(int first, int second) {
        return RuntimeChecks.compareInts(first ^ Integer.MIN_VALUE, Integer.MIN_VALUE ^ second);
    }

    @ApiMarker
    public static final int compareUnsignedLong(long first, long second) {
        return RuntimeChecks.compareLongs(first ^ Long.MIN_VALUE, Long.MIN_VALUE ^ second);
    }

    @ApiMarker
    public static final int remainderUnsignedInt(int dividend, int divisor) {
        return UnsignedIntValue.of((int) ((dividend & 4294967295L) % (divisor & 4294967295L)));
    }

    @ApiMarker
    public static final int divideUnsignedInt(int dividend, int divisor) {
        return UnsignedIntValue.of((int) ((dividend & 4294967295L) / (divisor & 4294967295L)));
    }

    @ApiMarker
    public static final double unsignedIntToDouble(int value) {
        return (value & Integer.MAX_VALUE) + ((double) ((value >>> 31) << 30)) * 2;
    }

    @ApiMarker
    public static final double unsignedLongToDouble(long value) {
        return ((double) (value >>> 11)) * 2048 + (value & 2047L);
    }
}
