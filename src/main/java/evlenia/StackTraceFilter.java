package evlenia;

/**
 * Shortens a stack trace: StackTraceTrimmer runs its filters in turn, SerializedThrowable keeps
 * what the filter leaves.
 */
public interface StackTraceFilter {
    StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace);
}
