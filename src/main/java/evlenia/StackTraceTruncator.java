package evlenia;

/**
 * Cuts a stack trace down to maxDepth frames by dropping frames from the middle: the first half
 * and the last half of the allowed frames stay.
 */
public class StackTraceTruncator {
    public final int maxDepth;

    public StackTraceTruncator(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public StackTraceElement[] truncate(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= maxDepth) {
            return stackTrace;
        }
        int backHalf = maxDepth / 2;
        int frontHalf = maxDepth - backHalf;
        StackTraceElement[] truncated = new StackTraceElement[maxDepth];
        System.arraycopy(stackTrace, 0, truncated, 0, frontHalf);
        System.arraycopy(stackTrace, stackTrace.length - backHalf, truncated, frontHalf, backHalf);
        return truncated;
    }
}
