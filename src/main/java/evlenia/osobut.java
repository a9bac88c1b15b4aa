package evlenia;

/** kotlin.ranges.RangesKt under its obfuscated name (the members the code calls). */
public final class osobut {
    // coerceAtLeast(long, long)
    public static long rr(long value, long minimum) {
        return kotlin.ranges.RangesKt.coerceAtLeast(value, minimum);
    }
}
