/*
 * Reactive operator that reduces a source stream to a single Boolean. The subscriber asks for the
 * whole stream and tests each item with the predicate. It answers true at the first match,
 * cancelling the source, or false when the source completes without one. subscribeActual wraps
 * each downstream observer in a fresh subscriber, so per-subscription state lives there.
 */
package evlenia;

public final class FilterOperator<T> extends FlowableOperatorBase<T, Boolean> {
    public final FilterPredicate<? super T> predicate;

    public FilterOperator(Publisher<T> source, FilterPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(final ValueObserver<? super Boolean> observer) {
        source.subscribe(new FilterSubscriber<T>(observer, predicate));
    }

    // Emits true as soon as one item matches the predicate, false if the source completes without a match.
    public static final class FilterSubscriber<T> extends DeferredValueSubscription<Boolean> implements ReactiveSubscriber<T> {

        private static final long serialVersionUID = -2311252482644620661L;

        public final FilterPredicate<? super T> predicate;

        public Subscription upstream;

        /**
         * Set once a result or error has gone downstream; later items are dropped, and a late
         * error goes to the global handler instead.
         */
        public boolean done;

        public FilterSubscriber(ValueObserver<? super Boolean> observer, FilterPredicate<? super T> predicate) {
            super(observer);
            this.predicate = predicate;
        }

        @Override
        public void cancel() {
            super.cancel();
            // Cancels the source as well so it stops sending items once downstream loses interest.
            upstream.cancel();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                // Fatal errors are rethrown here; other errors cancel the source before failing
                // downstream, because the source itself did not fail.
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }
            if (b) {
                // Marked done before cancelling so any item already in flight is ignored.
                done = true;
                upstream.cancel();
                complete(true);
            }
        }


        @Override
        public void onError(Throwable t) {
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                complete(false);
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);

                // Requests without limit because the answer may depend on every item; one item
                // settles it only when it matches.
                s.request(Long.MAX_VALUE);
            }
        }

    }
}
