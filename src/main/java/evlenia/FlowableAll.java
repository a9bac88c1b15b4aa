/*
 * subscribeActual wraps the downstream in an AllSubscriber. It pulls every item, tests each with
 * the predicate and delivers one Boolean through DeferredValueSubscription.complete. The done flag
 * lets only the first failing item, error or completion decide the outcome.
 */
package evlenia;

/** Emits true if every item passes the predicate, false at the first one that fails. */
public final class FlowableAll<T> extends FlowableOperatorBase<T, Boolean> {
    public final FilterPredicate<? super T> predicate;

    public FlowableAll(Publisher<T> source, FilterPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(ValueObserver<? super Boolean> subscriber) {
        source.subscribe(new AllSubscriber<T>(subscriber, predicate));
    }

    public static final class AllSubscriber<T> extends DeferredValueSubscription<Boolean> implements ReactiveSubscriber<T> {
        private static final long serialVersionUID = -3521127104134758517L;
        public final FilterPredicate<? super T> predicate;
        public Subscription upstream;
        /**
         * Set once a result or an error has gone out; later items are ignored and later errors go
         * to RxPlugins.
         */
        public boolean done;

        public AllSubscriber(ValueObserver<? super Boolean> downstream, FilterPredicate<? super T> predicate) {
            super(downstream);
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // Fatal errors are rethrown; any other throwable cancels the upstream and becomes
                // the operator's error.
                Exceptions.throwIfFatal(e);
                upstream.cancel();
                onError(e);
                return;
            }
            // Short-circuit: with items 2, 4, 5, 6 and an is-even test, 5 emits false and cancels
            // the upstream, and 6 is never tested.
            if (!b) {
                done = true;
                upstream.cancel();
                complete(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            // An error after the result has been decided goes to the global RxPlugins handler
            // rather than to the downstream.
            if (done) {
                RxPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // This is reached only when no item failed, so an empty source yields true.
            if (!done) {
                done = true;
                complete(true);
            }
        }

        @Override
        public void cancel() {
            super.cancel();
            upstream.cancel();
        }
    }
}
