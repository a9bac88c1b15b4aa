package evlenia;

/**
 * Kotlin Duration (an inline class, passed as its raw long: the value shifted left by one, low bit 1 for
 * milliseconds, 0 for nanoseconds) to a delay in milliseconds, as kotlinx's toDelayMillis: rounded up,
 * 0 when not positive, Long.MAX_VALUE when infinite. Kotlin's own form is mangled and can't be called from Java.
 */
public final class DelayUtils {
    public static long toMillis(long duration) {
        long value = duration >> 1;
        if (value <= 0) {
            return 0L;
        }
        if ((duration & 1) == 1) {
            return value == Long.MAX_VALUE >> 1 ? Long.MAX_VALUE : value;
        }
        return (value + 999_999L) / 1_000_000L;
    }
}
