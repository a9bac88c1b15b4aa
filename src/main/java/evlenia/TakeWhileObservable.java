/*
 * Forwards upstream items while a predicate holds. On the first item the predicate rejects, it
 * disposes the upstream and completes the downstream. If the predicate throws, it disposes the
 * upstream and signals that error instead. A done flag in the observer ends the stream after the
 * first terminal event and drops any signals that follow.
 */
package evlenia;

public final class TakeWhileObservable<T> extends UpstreamObservable<T, T> {

    public final FilterPredicate<? super T> predicate;

    public TakeWhileObservable(ObservableSource<T> source, FilterPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer4<? super T> observer) {
        source.subscribe(new TakeWhileObservable.FilterObserver<T>(observer, predicate));
    }

    /**
     * Sits between upstream and downstream, acting as the downstream's disposable.
     */
    public static final class FilterObserver<T> implements Observer4<T>, ResourceDisposable {
        public final Observer4<? super T> downstream;

        public final FilterPredicate<? super T> predicate;

        public ResourceDisposable upstream;

        /**
         * Set once on the first terminal event, whether completion, error or rejection.
         */
        public boolean done;

        public FilterObserver(Observer4<? super T> actual, FilterPredicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(ResourceDisposable d) {
            // Accepts the first subscription only; validate decides what happens to a second one.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // Hands itself downstream, so disposing it disposes the upstream.
                downstream.onSubscribe(this);
            }
        }

        // Passes items on while the predicate holds; the first rejected item completes the stream.
        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable err) {
                // Fatal errors are rethrown here; the others end the stream below.
                Exceptions.throwIfFatal(err);
                upstream.dispose();
                // Goes through this class's onError; done is still false, so the error reaches the
                // downstream.
                onError(err);
                return;
            }

            if (b) {
                downstream.onNext(t);
            } else {
                // Marked done before disposing, so any item or completion the upstream still sends
                // is ignored.
                done = true;
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error after termination cannot go downstream, so it is handed to
            // RxPlugins.onError.
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Relies on onSubscribe having stored the upstream first.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
