/*
 * The other publisher is subscribed first. Its first item or its completion cancels it and
 * triggers the one subscription to the main source, whose success, error or completion the main
 * observer relays downstream unchanged. Downstream holds TakeUntilOtherSubscriber as its
 * disposable, so disposing it cancels the other publisher and disposes the main subscription
 * together.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the main source once the other publisher emits an item or completes.
 * @param <T> the main value type
 * @param <U> the other value type
 */
public final class TakeUntil<T, U> extends UpstreamMaybe<T, T> {

    public final Publisher<U> other;

    public TakeUntil(MaybeSource<T> source, Publisher<U> other) {
        super(source);

        this.other = other;

    }

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        // Only the other publisher is subscribed here; the main source waits inside the subscriber
        // until it is triggered.
        other.subscribe(new TakeUntilOtherSubscriber<T>(observer, source));
    }

    /**
     * Keeps the main source's disposable as its own reference value, set only once.
     */
    public static final class TakeUntilMainObserver<T> extends AtomicReference<ResourceDisposable>
            implements ResultObserver<T> {

        private static final long serialVersionUID = 706635022205076709L;

        public final ResultObserver<? super T> downstream;

        public TakeUntilMainObserver(ResultObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(ResourceDisposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }

    public static final class TakeUntilOtherSubscriber<T> implements ReactiveSubscriber<Object>, ResourceDisposable {

        public final TakeUntilMainObserver<T> mainObserver;

        public MaybeSource<T> source;

        public Subscription upstream;

        public TakeUntilOtherSubscriber(ResultObserver<? super T> actual, MaybeSource<T> source) {
            this.mainObserver = new TakeUntilMainObserver<T>(actual);
            this.source = source;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;

                // Downstream gets this subscriber as its disposable before anything is requested,
                // so it can dispose before the main source starts.
                mainObserver.downstream.onSubscribe(this);

                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object t) {
            // Marking the upstream as cancelled turns later items or a completion from the other
            // publisher into no-ops, so the main source is subscribed only once.
            if (upstream != SubscriptionHelper.CANCELLED) {
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;

                subscribeMain();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (upstream != SubscriptionHelper.CANCELLED) {
                upstream = SubscriptionHelper.CANCELLED;
                mainObserver.downstream.onError(e);
            } else {
                // An error arriving after the trigger can no longer go downstream, so it goes to
                // the global error hook.
                RxPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (upstream != SubscriptionHelper.CANCELLED) {
                upstream = SubscriptionHelper.CANCELLED;
                subscribeMain();
            }
        }

        public void subscribeMain() {
            MaybeSource<T> src = source;
            // Nulling the field drops the reference to the main source once it is subscribed.
            source = null;
            src.subscribe(mainObserver);
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
            DisposableHelper.dispose(mainObserver);
        }

        @Override
        public boolean isDisposed() {
            // Reads the main observer's held disposable, which dispose or the main source's
            // subscription sets.
            return DisposableHelper.isDisposed(mainObserver.get());
        }
    }

}
