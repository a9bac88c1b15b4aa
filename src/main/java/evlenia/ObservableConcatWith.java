/*
 * Emits the items of a completable-style source followed by those of another publisher.
 * subscribeActual subscribes a ConcatWithObserver to the source, which forwards the source's
 * signals downstream; when the source completes, it subscribes the same object to the other
 * publisher. The observer is also the downstream's Subscription: it keeps the second publisher's
 * Subscription in its AtomicReference and stores requested demand until that Subscription arrives.
 * Cancelling disposes the source handle and cancels the second subscription.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableConcatWith<R> extends Flowable<R> {

    public final CompletableSource source;

    public final Publisher<? extends R> other;

    public ObservableConcatWith(CompletableSource source, Publisher<? extends R> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(ValueObserver<? super R> observer) {
        source.subscribe(new ConcatWithObserver<R>(observer, other));
    }

    public static final class ConcatWithObserver<R>
            extends AtomicReference<Subscription>
            implements ReactiveSubscriber<R>, Subscriber, Subscription {

        private static final long serialVersionUID = -8948264376121066672L;

        public final ValueObserver<? super R> downstream;

        public ResourceDisposable upstream;

        public Publisher<? extends R> other;

        /**
         * Demand requested before the second publisher subscribes collects here, and
         * deferredSetOnce passes it on once the Subscription arrives.
         */
        public final AtomicLong requested;

        public ConcatWithObserver(ValueObserver<? super R> downstream, Publisher<? extends R> other) {
            this.downstream = downstream;
            this.other = other;
            this.requested = new AtomicLong();
        }

        @Override
        public void onSubscribe(ResourceDisposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;

                // The downstream receives this object as its Subscription only after the source
                // handle passes validation.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(R value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable ex) {
            downstream.onError(ex);
        }

        // When the source completes, switch over to the other publisher exactly once
        @Override
        public void onComplete() {
            // Nulling other before subscribing makes the second publisher's own completion find
            // null and complete the downstream, instead of subscribing again.
            Publisher<? extends R> o = other;
            if (o == null) {
                downstream.onComplete();
            } else {
                other = null;
                o.subscribe(this);
            }
        }


        @Override
        public void onSubscribe(Subscription s) {
            // This overload receives the second publisher's Subscription and stores it once in
            // this AtomicReference.
            SubscriptionHelper.deferredSetOnce(this, requested, s);
        }

        @Override
        public void request(long n) {
            SubscriptionHelper.deferredRequest(this, requested, n);
        }

        @Override
        public void cancel() {
            upstream.dispose();
            SubscriptionHelper.cancel(this);
        }
    }
}
