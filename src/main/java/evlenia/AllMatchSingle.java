/*
 * Answers whether every item of a Flowable passes a predicate, as a Single of Boolean. Subscribing
 * wraps the observer in AllSubscriber, which requests every item and tests each one. The first
 * failing item cancels upstream and emits false, and completion without a failure emits true, so
 * an empty source yields true. A throwing predicate cancels upstream and becomes an error.
 * fuseToFlowable offers the same check as a FlowableAll built from the same source and predicate.
 */
package evlenia;

public final class AllMatchSingle<T> extends Single<Boolean> implements FuseToFlowable<Boolean> {
    public final FilterPredicate<? super T> predicate;
    public final Flowable<T> source;

    public AllMatchSingle(Flowable<T> source, FilterPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Flowable<Boolean> fuseToFlowable() {
        return RxPlugins.onAssembly(new FlowableAll<>(this.source, this.predicate));
    }

    @Override
    public void subscribeActual(Observer2<? super Boolean> observer) {
        this.source.subscribe(new AllSubscriber<>(observer, this.predicate));
    }

    public static final class AllSubscriber<T> implements ReactiveSubscriber<T>, ResourceDisposable {
        /**
         * Set once a result or error has gone downstream. After that, items are ignored, a
         * completion emits nothing and an error goes to RxPlugins.onError.
         */
        public boolean done;
        public final Observer2<? super Boolean> downstream;
        public final FilterPredicate<? super T> predicate;
        /**
         * Holds the upstream subscription until a terminal step swaps in
         * SubscriptionHelper.CANCELLED, which is what isDisposed tests for.
         */
        public Subscription subscription;

        @Override
        public void onSubscribe(Subscription subscription) {
            // Only a subscription accepted by SubscriptionHelper.validate is stored. The
            // downstream receives this object as its disposable before the unbounded request, so
            // it can dispose before any item arrives.
            if (SubscriptionHelper.validate(this.subscription, subscription)) {
                this.subscription = subscription;
                this.downstream.onSubscribe(this);
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void dispose() {
            this.subscription.cancel();
            this.subscription = SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                boolean test;
                try {
                    test = this.predicate.test(t);
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    this.subscription.cancel();
                    this.subscription = SubscriptionHelper.CANCELLED;
                    onError(th);
                    return;
                }
                // The first false settles the answer, so upstream is cancelled at once rather than
                // drained.
                if (!test) {
                    this.done = true;
                    this.subscription.cancel();
                    this.subscription = SubscriptionHelper.CANCELLED;
                    this.downstream.onSuccess(Boolean.FALSE);
                }
            }
        }

        @Override
        public void onError(Throwable th) {
            if (this.done) {
                RxPlugins.onError(th);
                return;
            }
            this.done = true;
            this.subscription = SubscriptionHelper.CANCELLED;
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.subscription = SubscriptionHelper.CANCELLED;
                this.downstream.onSuccess(true);
            }
        }

        @Override
        public boolean isDisposed() {
            return this.subscription == SubscriptionHelper.CANCELLED;
        }

        public AllSubscriber(Observer2<? super Boolean> observer, FilterPredicate<? super T> predicate) {
            this.downstream = observer;
            this.predicate = predicate;
        }
    }
}
