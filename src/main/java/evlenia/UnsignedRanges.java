package evlenia;

/** Kotlin's UIntRange helpers (kotlin.ranges.URangesKt). */
public final class UnsignedRanges {
    /** The range from a up to b, b excluded; empty (1..0) when b is 0. */
    public static a10 until(int a, int b) {
        if (b == 0) {
            return new a10(-1, 0, null);
        }
        return new a10(a, b - 1, null);
    }
}
