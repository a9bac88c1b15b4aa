/*
 * Emits the element at a zero-based position of an observable source as a single-value result.
 * subscribeActual wraps each downstream in an ElementAtObserver. That observer counts onNext
 * calls, disposes upstream and emits when it reaches index, and signals plain completion if the
 * source ends first.
 */
package evlenia;

public final class ObservableElementAtOperator<T> extends Maybe<T> implements FuseToObservable<T> {
    public final ObservableSource<T> source;

    public final long index;

    public ObservableElementAtOperator(ObservableSource<T> source, long index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        source.subscribe(new ElementAtObserver<T>(observer, index));
    }

    @Override
    public BaseObservable<T> fuseToObservable() {
        return RxPlugins.onAssembly(new ElementAtObservable<T>(source, index, null, false));
    }

    public static final class ElementAtObserver<T> implements Observer4<T>, ResourceDisposable {
        public final ResultObserver<? super T> downstream;

        public final long index;

        public ResourceDisposable upstream;

        public long count;

        /**
         * Set once a terminal signal has gone downstream; after that, items are ignored and errors
         * go to RxPlugins.onError instead.
         */
        public boolean done;

        public ElementAtObserver(ResultObserver<? super T> actual, long index) {
            this.downstream = actual;
            this.index = index;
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
            // upstream is stored, and downstream receives this observer as its disposable, only
            // when validate accepts d.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            long c = count;
            // With index 2, the first two items raise count to 1 and then 2, and the third item is
            // emitted.
            if (c == index) {
                done = true;
                // Disposing first stops the source from sending more items once the answer is
                // known.
                upstream.dispose();
                downstream.onSuccess(t);
                return;
            }

            count = c + 1;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxPlugins.onError(t);
            } else {
                done = true;
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
            }
        }
    }
}
