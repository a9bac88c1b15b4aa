/*
 * Wraps a Flowable so that each subscriber is reached through a DoOnSubscribeSubscriber, which
 * sits between the source and downstream and hands itself down as the Subscription. It calls
 * onSubscribe when the upstream subscription arrives, calls onRequest before forwarding each
 * request, and calls onCancel on the first cancel. The upstream field doubles as state: once it
 * holds SubscriptionHelper.CANCELLED, errors are sent to RxPlugins instead of downstream and
 * completion is dropped.
 */
package evlenia;

/**
 * Calls callbacks when a subscriber subscribes, requests and cancels.
 *
 * @param <T> the value type
 */
public final class FlowableDoOnSubscribe<T> extends FlowableOperatorBase<T, T> {

    public final Consumer<? super Subscription> onSubscribe;
    public final LongConsumer onRequest;
    public final FinallyAction onCancel;

    public FlowableDoOnSubscribe(Flowable<T> source, Consumer<? super Subscription> onSubscribe,
                          LongConsumer onRequest, FinallyAction onCancel) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onRequest = onRequest;
        this.onCancel = onCancel;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> subscriber) {
        source.subscribe(new DoOnSubscribeSubscriber<T>(subscriber, onSubscribe, onRequest, onCancel));
    }

    public static final class DoOnSubscribeSubscriber<T> implements ReactiveSubscriber<T>, Subscription {

        public final ValueObserver<? super T> downstream;
        public final Consumer<? super Subscription> onSubscribe;
        public final LongConsumer onRequest;
        public final FinallyAction onCancel;

        public Subscription upstream;

        public DoOnSubscribeSubscriber(ValueObserver<? super T> actual, Consumer<? super Subscription> onSubscribe,
                                LongConsumer onRequest, FinallyAction onCancel) {
            this.downstream = actual;
            this.onSubscribe = onSubscribe;
            this.onCancel = onCancel;
            this.onRequest = onRequest;
        }

        @Override
        public void onSubscribe(Subscription s) {
            try {
                // If the callback throws, the upstream is cancelled and marked CANCELLED, and
                // downstream receives the error through EmptySubscription instead of this wrapper.
                onSubscribe.accept(s);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                s.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                EmptySubscription.error(e, downstream);
                return;
            }
            // Downstream gets this wrapper as its Subscription only when validate accepts s. This
            // is also what sets upstream, which request and cancel later use.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable t) {
            // After a cancel or a failed onSubscribe, a late error is reported globally rather
            // than delivered, and a late completion is dropped.
            if (upstream != SubscriptionHelper.CANCELLED) {
                downstream.onError(t);
            } else {
                RxPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (upstream != SubscriptionHelper.CANCELLED) {
                downstream.onComplete();
            }
        }

        @Override
        public void request(long n) {
            try {
                // A failing callback is reported through RxPlugins, but the request is still
                // passed upstream so demand is not lost.
                onRequest.accept(n);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxPlugins.onError(e);
            }
            upstream.request(n);
        }

        @Override
        public void cancel() {
            // The field is marked CANCELLED before onCancel runs, so a repeated cancel finds it
            // and does nothing. The saved local copy is the one that gets cancelled.
            Subscription upstream = this.upstream;
            if (upstream != SubscriptionHelper.CANCELLED) {
                this.upstream = SubscriptionHelper.CANCELLED;
                try {
                    onCancel.run();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxPlugins.onError(e);
                }
                upstream.cancel();
            }
        }
    }
}
