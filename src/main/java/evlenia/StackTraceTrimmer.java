/*
 * Shortens stack traces longer than maxDepth. Filters are tried in order until one result fits,
 * and anything still too long goes to a StackTraceTruncator built with the same depth.
 */
package evlenia;

public class StackTraceTrimmer implements StackTraceFilter {
    public final int maxDepth;
    public final StackTraceFilter[] filters;
    public final StackTraceTruncator truncator;

    public StackTraceTrimmer(int maxDepth, StackTraceFilter... filters) {
        this.maxDepth = maxDepth;
        this.filters = filters;
        this.truncator = new StackTraceTruncator(maxDepth);
    }

    @Override
    public StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace) {
        // With maxDepth 10, an 8-element trace is returned as the same array, untouched.
        if (stackTrace.length <= maxDepth) {
            return stackTrace;
        }

        StackTraceElement[] filtered = stackTrace;
        // each filter is tried on the original trace until one is short enough
        for (StackTraceFilter f : filters) {
            if (filtered.length <= maxDepth) {
                break;
            }
            filtered = f.filterStackTrace(stackTrace);
        }

        // With maxDepth 10, a 30-element trace and every filter returning 15 elements, the
        // truncator receives 15. With no filters, it receives the original trace.
        if (filtered.length > maxDepth) {
            // still too long after filtering.
            return truncator.truncate(filtered);
        }

        return filtered;
    }
}
