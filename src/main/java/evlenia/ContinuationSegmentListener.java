package evlenia;

public final class ContinuationSegmentListener<E> implements SegmentListener {
    @NonNull
    @Serialized
    public final ContinuationHandle<Outcome<? extends E>> source;

    public ContinuationSegmentListener(@NonNull ContinuationHandle<? super Outcome<? extends E>> cancellableContinuation) {
        this.source = (ContinuationHandle<Outcome<? extends E>>) cancellableContinuation;
    }

    @Override
    public void onSegmentEvent(@NonNull SegmentNode<?> segment, int n) {
        this.source.onSegmentEvent(segment, n);
    }
}
