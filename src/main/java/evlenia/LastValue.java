/*
 * Operator that passes on only the final item of a source flow. Each item overwrites a single held
 * value; on completion that value is delivered, or an empty completion is sent if no item arrived.
 */
package evlenia;

public final class LastValue<T>
        extends FlowableOperatorBase<T, T> {

    public LastValue(Flowable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        source.subscribe(new LastValueSubscriber<T>(observer));
    }

    public static final class LastValueSubscriber<T>
            extends DeferredValueSubscription<T>
            implements ReactiveSubscriber<T> {

        private static final long serialVersionUID = -5467847744262967226L;

        public Subscription upstream;

        public LastValueSubscriber(ValueObserver<? super T> observer) {
            super(observer);
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                // Requests without limit because every item must be drained to reach the last one.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            value = t;
        }

        @Override
        public void onError(Throwable t) {
            // Clears the held item so it is not delivered or kept after a failure.
            value = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            T v = value;
            // A null held value means no item arrived, since reactive streams forbid null items.
            if (v != null) {
                complete(v);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public void cancel() {
            super.cancel();
            // Also cancels the upstream so the source stops producing.
            upstream.cancel();
        }
    }
}
