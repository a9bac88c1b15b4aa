/*
 * Adapts a cancellable continuation to the Waiter interface, so that a cancellation handler
 * registered for a segment slot goes straight to that continuation.
 */
package evlenia;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;

public final class ContinuationSegmentListener<E> implements Waiter {
    @NonNull
    @Serialized
    public final CancellableContinuationImpl<Outcome<? extends E>> source;

    public ContinuationSegmentListener(@NonNull CancellableContinuationImpl<? super Outcome<? extends E>> cancellableContinuation) {
        // The parameter accepts any supertype of the outcome type and is cast to the exact stored
        // type without a runtime check.
        this.source = (CancellableContinuationImpl<Outcome<? extends E>>) cancellableContinuation;
    }

    @Override
    public void invokeOnCancellation(@NonNull Segment<?> segment, int n) {
        // The segment and the slot index are passed along unchanged.
        this.source.invokeOnCancellation(segment, n);
    }
}
