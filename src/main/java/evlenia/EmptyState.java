package evlenia;

/** kotlinx's Empty (a job's empty state, active or not), as CompletionStates names it. */
public final class EmptyState implements CompletionCause {
    public final boolean isActive;

    public EmptyState(boolean isActive) {
        this.isActive = isActive;
    }
}
