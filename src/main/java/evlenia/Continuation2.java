/*
 * Callback that maps an Executors3 of one result type to a value of another type, and may throw.
 */
package evlenia;

public interface Continuation2<TTaskResult, TContinuationResult> {
    TContinuationResult then(Executors3<TTaskResult> executors3) throws Exception;
}
