/*
 * subscribeActual wraps each downstream in a CountSubscriber. It requests every item, counts them
 * and, on completion, hands the total to DeferredValueSubscription.complete for delivery to the
 * downstream.
 */
package evlenia;

/** Emits the number of items of the source once it completes. */
public final class FlowCount<T> extends FlowableOperatorBase<T, Long> {
    public FlowCount(Publisher<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(ValueObserver<? super Long> subscriber) {
        source.subscribe(new CountSubscriber(subscriber));
    }

    public static final class CountSubscriber extends DeferredValueSubscription<Long> implements ReactiveSubscriber<Object> {
        private static final long serialVersionUID = 4973004223787171406L;
        public Subscription upstream;
        public long count;

        public CountSubscriber(ValueObserver<? super Long> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
                // The request is unbounded because every item is needed for the count, whatever
                // the downstream asks for.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object t) {
            count++;
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // A source that completes without items gives 0; items a, b and c give 3.
            complete(count);
        }

        @Override
        public void cancel() {
            // Cancelling drops the pending value through super and also stops the upstream from
            // producing more items.
            super.cancel();
            upstream.cancel();
        }
    }
}
