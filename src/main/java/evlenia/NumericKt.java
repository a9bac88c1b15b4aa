/*
 * Static helpers that expose JDK bit operations and floating-point checks for int, long, float and
 * double. Each one hands straight off to the matching Integer, Long, Float or Double method, or
 * combines two of them, and keeps no state. The receiver-style parameter names mark the value
 * being worked on, and in the two from-bits methods they mark a companion object that is checked
 * but not otherwise used.
 */
package evlenia;

public class NumericKt extends NumericBase {
    @WasExperimental(markerClass = ExperimentalApi.class)
    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final int bitCountInt(int $this$bitCount) {
        // Counts the set bits; for example, 7 (binary 111) gives 3, and -1 gives 32.
        return Integer.bitCount($this$bitCount);
    }

    @WasExperimental(markerClass = ExperimentalApi.class)
    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final int bitCountLong(long $this$bitCount) {
        return Long.bitCount($this$bitCount);
    }

    @WasExperimental(markerClass = ExperimentalApi.class)
    @SinceKotlin(version = "1.6")
    @InlineOnly
    public static final int rotateLeftInt(int $this$rotateLeft, int bitCount) {
        // Bits pushed out on the left come back in on the right, so 0x80000001 rotated left by 1
        // gives 3. Java uses only the low five bits of the distance, so a distance of 33 acts like
        // 1.
        return Integer.rotateLeft($this$rotateLeft, bitCount);
    }

    @WasExperimental(markerClass = ExperimentalApi.class)
    @SinceKotlin(version = "1.6")
    @InlineOnly
    public static final int rotateRightInt(int $this$rotateRight, int bitCount) {
        return Integer.rotateRight($this$rotateRight, bitCount);
    }

    @WasExperimental(markerClass = ExperimentalApi.class)
    @SinceKotlin(version = "1.6")
    @InlineOnly
    public static final long rotateLeftLong(long $this$rotateLeft, int bitCount) {
        // For longs only the low six bits of the distance count, so 65 rotates by 1.
        return Long.rotateLeft($this$rotateLeft, bitCount);
    }

    @WasExperimental(markerClass = ExperimentalApi.class)
    @SinceKotlin(version = "1.6")
    @InlineOnly
    public static final long rotateRightLong(long $this$rotateRight, int bitCount) {
        return Long.rotateRight($this$rotateRight, bitCount);
    }

    @WasExperimental(markerClass = ExperimentalApi.class)
    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final int leadingZeroBitsInt(int $this$countLeadingZeroBits) {
        // Counts zero bits above the highest set bit: 1 gives 31, and 0 gives the full width of
        // 32.
        return Integer.numberOfLeadingZeros($this$countLeadingZeroBits);
    }

    @WasExperimental(markerClass = ExperimentalApi.class)
    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final int leadingZeroBitsLong(long $this$countLeadingZeroBits) {
        return Long.numberOfLeadingZeros($this$countLeadingZeroBits);
    }

    @WasExperimental(markerClass = ExperimentalApi.class)
    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final int trailingZeroBitsInt(int $this$countTrailingZeroBits) {
        // Counts zero bits below the lowest set bit: 8 gives 3, and 0 gives 32.
        return Integer.numberOfTrailingZeros($this$countTrailingZeroBits);
    }

    @WasExperimental(markerClass = ExperimentalApi.class)
    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final int trailingZeroBitsLong(long $this$countTrailingZeroBits) {
        return Long.numberOfTrailingZeros($this$countTrailingZeroBits);
    }

    @WasExperimental(markerClass = ExperimentalApi.class)
    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final int highestOneBitInt(int $this$takeHighestOneBit) {
        // Keeps only the highest set bit: 10 (binary 1010) gives 8, and 0 stays 0.
        return Integer.highestOneBit($this$takeHighestOneBit);
    }

    @WasExperimental(markerClass = ExperimentalApi.class)
    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final long highestOneBitLong(long $this$takeHighestOneBit) {
        return Long.highestOneBit($this$takeHighestOneBit);
    }

    @WasExperimental(markerClass = ExperimentalApi.class)
    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final int lowestOneBitInt(int $this$takeLowestOneBit) {
        // Keeps only the lowest set bit: 12 (binary 1100) gives 4, and a negative value like -8
        // gives 8.
        return Integer.lowestOneBit($this$takeLowestOneBit);
    }

    @WasExperimental(markerClass = ExperimentalApi.class)
    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final long lowestOneBitLong(long $this$takeLowestOneBit) {
        return Long.lowestOneBit($this$takeLowestOneBit);
    }

    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final long doubleToBits(double $this$toBits) {
        // doubleToLongBits folds every NaN into one standard bit pattern, so any two NaNs give
        // equal results here; doubleToRawBits below keeps the NaN's exact bits.
        return Double.doubleToLongBits($this$toBits);
    }

    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final long doubleToRawBits(double $this$toRawBits) {
        return Double.doubleToRawLongBits($this$toRawBits);
    }

    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final double bitsToDouble(DoubleCompanion $this$fromBits, long bits) {
        // The companion argument only goes through the non-null check; the result depends on bits
        // alone.
        Intrinsics.checkNotNullParameter($this$fromBits, "<this>");
        return Double.longBitsToDouble(bits);
    }

    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final int floatToBits(float $this$toBits) {
        return Float.floatToIntBits($this$toBits);
    }

    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final int floatToRawBits(float $this$toRawBits) {
        return Float.floatToRawIntBits($this$toRawBits);
    }

    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final float bitsToFloat(FloatCompanion $this$fromBits, int bits) {
        // As with bitsToDouble, the companion is only checked, and the float is built from the 32
        // bits as given.
        Intrinsics.checkNotNullParameter($this$fromBits, "<this>");
        return Float.intBitsToFloat(bits);
    }

    @InlineOnly
    public static final boolean doubleIsInfinite(double $this$isInfinite) {
        return Double.isInfinite($this$isInfinite);
    }

    @InlineOnly
    public static final boolean doubleIsFinite(double $this$isFinite) {
        // Finite means neither infinite nor NaN, so both infinities and NaN give false, and every
        // other value, including zero and subnormal values, gives true.
        return (Double.isInfinite($this$isFinite) || Double.isNaN($this$isFinite)) ? false : true;
    }

    @InlineOnly
    public static final boolean doubleIsNaN(double $this$isNaN) {
        return Double.isNaN($this$isNaN);
    }

    @InlineOnly
    public static final boolean floatIsInfinite(float $this$isInfinite) {
        return Float.isInfinite($this$isInfinite);
    }

    @InlineOnly
    public static final boolean floatIsFinite(float $this$isFinite) {
        // Float works the same as the double version: infinities and NaN give false, and all other
        // values give true.
        return (Float.isInfinite($this$isFinite) || Float.isNaN($this$isFinite)) ? false : true;
    }

    @InlineOnly
    public static final boolean floatIsNaN(float $this$isNaN) {
        return Float.isNaN($this$isNaN);
    }
}
