/*
 * subscribeActual wraps the downstream observer in a SerializedObserver and gives it a two-slot
 * CompositeDisposable2 holding both upstream subscriptions. It subscribes the other source before
 * the main one. OtherObserver only sets the shared volatile otherFired flag, which
 * SkipUntilObserver checks for each item before latching its own gate. An error from either source
 * disposes both subscriptions.
 */
package evlenia;

/**
 * Skips source elements until the other source signals an item or completes.
 *
 * @param <T> the value type of the main source
 * @param <U> the value type of the other source, irrelevant
 */
public final class SkipUntilObservable<T, U> extends UpstreamObservable<T, T> {
    public final ObservableSource<U> otherSource;

    public SkipUntilObservable(ObservableSource<T> source, ObservableSource<U> other) {
        super(source);
        this.otherSource = other;
    }

    @Override
    public void subscribeActual(Observer4<? super T> observer) {
        final SerializedObserver<T> serial = new SerializedObserver<T>(observer);

        // Slot 0 takes the main subscription and slot 1 the other's, so one dispose cancels both.
        final CompositeDisposable2 arbiter = new CompositeDisposable2(2);
        serial.onSubscribe(arbiter);

        final SkipUntilObserver<T> sus = new SkipUntilObserver<T>(serial, arbiter);

        // Subscribing the other source first lets a signal it gives during subscribe already count
        // for the first main item.
        otherSource.subscribe(new OtherObserver(arbiter, sus, serial));

        source.subscribe(sus);
    }

    public final class OtherObserver implements Observer4<U> {
        public final CompositeDisposable2 arbiter;

        public final SkipUntilObserver<T> sus;

        public final SerializedObserver<T> serial;

        public ResourceDisposable upstream;

        public OtherObserver(CompositeDisposable2 arbiter, SkipUntilObserver<T> sus, SerializedObserver<T> serial) {
            this.arbiter = arbiter;
            this.sus = sus;
            this.serial = serial;
        }

        @Override
        public void onSubscribe(ResourceDisposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                arbiter.setResource(1, d);
            }
        }

        @Override
        public void onNext(U t) {
            // Only the first item matters, so the other subscription is cancelled at once; its
            // items never reach downstream.
            upstream.dispose();
            sus.otherFired = true;
        }

        @Override
        public void onError(Throwable t) {
            arbiter.dispose();
            serial.onError(t);
        }

        @Override
        public void onComplete() {
            sus.otherFired = true;
        }
    }

    public static final class SkipUntilObserver<T> implements Observer4<T> {
        public final Observer4<? super T> downstream;
        public final CompositeDisposable2 arbiter;

        public ResourceDisposable upstream;

        /**
         * Written by the other source and read in the main onNext, possibly on different threads,
         * hence volatile.
         */
        public volatile boolean otherFired;

        /**
         * Touched only from the main onNext; once true it stays true, so the volatile flag need
         * not be read again.
         */
        public boolean gate;

        public SkipUntilObserver(Observer4<? super T> downstream, CompositeDisposable2 arbiter) {
            this.downstream = downstream;
            this.arbiter = arbiter;
        }

        @Override
        public void onSubscribe(ResourceDisposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                arbiter.setResource(0, d);
            }
        }

        @Override
        public void onNext(T t) {
            // Example: main emits 1 and 2, the other source emits, then main emits 3 and 4;
            // downstream receives only 3 and 4.
            if (gate) {
                downstream.onNext(t);
            } else
                if (otherFired) {
                    gate = true;
                    downstream.onNext(t);
                }
        }

        @Override
        public void onError(Throwable t) {
            arbiter.dispose();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            arbiter.dispose();
            downstream.onComplete();
        }
    }
}
