/*
 * Counts the items an upstream source emits and, on completion, sends that total downstream as a
 * single Long. subscribeActual wraps each downstream observer in a CountObserver. That observer
 * swallows every item, forwards errors unchanged and emits the count only when upstream completes.
 */
package evlenia;

public final class CountOperator<T> extends UpstreamObservable<T, Long> {

    public CountOperator(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer4<? super Long> s) {
        source.subscribe(new CountObserver(s));
    }

    public static final class CountObserver implements Observer4<Object>, ResourceDisposable {

        public final Observer4<? super Long> downstream;
        public ResourceDisposable upstream;
        public long count;

        public CountObserver(Observer4<? super Long> actual) {
            this.downstream = actual;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(ResourceDisposable d) {
            // validate accepts only the first subscription. On a repeat, the downstream is not
            // notified a second time.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            // Items are counted but never forwarded.
            count++;
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // For example, three onNext calls followed by completion send 3 and then onComplete.
            // Completing with no items sends 0.
            downstream.onNext(count);
            downstream.onComplete();
        }
    }
}
