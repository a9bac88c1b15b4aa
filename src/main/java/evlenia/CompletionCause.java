package evlenia;

/** kotlinx's Incomplete: a job state that is not final yet (CompletionStates boxes it). */
public interface CompletionCause {
}
