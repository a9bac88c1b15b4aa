/*
 * Subscribes the downstream to a fallback Publisher when the main source completes without any
 * onNext. One SwitchIfEmptyObserver subscribes first to the main source and then, if nothing came,
 * to other. Its SubscriptionArbiter is given to the downstream once, and each source's
 * Subscription is set into that arbiter, so the downstream keeps a single handle across the
 * switch.
 */
package evlenia;

/**
 * Switches to another source if the main source completes without emitting any item.
 *
 * @param <T> the value type
 */
public final class SwitchIfEmpty<T> extends FlowableOperatorBase<T, T> {

    public final Publisher<? extends T> other;

    public SwitchIfEmpty(Publisher<T> source, Publisher<? extends T> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> t) {
        SwitchIfEmptyObserver<T> s = new SwitchIfEmptyObserver<>(t, other);
        // The arbiter is handed down before the source is subscribed, so the downstream holds its
        // handle before any event can arrive.
        t.onSubscribe(s.arbiter);
        source.subscribe(s);
    }

    public static final class SwitchIfEmptyObserver<T> implements ReactiveSubscriber<T> {
        public final ValueObserver<? super T> downstream;

        public final Publisher<? extends T> other;

        public boolean empty;

        public final SubscriptionArbiter arbiter;

        public SwitchIfEmptyObserver(ValueObserver<? super T> actual, Publisher<? extends T> other) {
            this.downstream = actual;
            this.other = other;
            // Cleared by the first item or by the switch itself. Example: main completes empty, so
            // empty becomes false and other is subscribed; if other then also completes empty, the
            // else branch runs and downstream completes instead of subscribing again.
            this.empty = true;
            this.arbiter = new SubscriptionArbiter(false);
        }

        @Override
        public void onNext(T item) {
            if (empty) {
                empty = false;
            }

            downstream.onNext(item);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (empty) {
                empty = false;
                other.subscribe(this);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Both the main source's and the fallback's subscriptions go into the same arbiter.
            arbiter.setSubscription(s);
        }
    }
}
