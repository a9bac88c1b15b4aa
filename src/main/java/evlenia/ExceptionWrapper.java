package evlenia;

/** kotlinx's IncompleteStateBox: holds an incomplete state (CompletionStates.wrapCause/unwrapCause). */
public final class ExceptionWrapper {
    public final CompletionCause cause;

    public ExceptionWrapper(CompletionCause cause) {
        this.cause = cause;
    }
}
