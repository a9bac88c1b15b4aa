/*
 * Turns an ObservableSource into a Single that succeeds with the element at a zero-based index.
 * ElementAtObserver counts onNext calls and, on the matching one, disposes upstream and emits it.
 * If the source completes first, it emits the default value, or fails with NoSuchElementException
 * when the default is null. A done flag lets only one terminal signal reach downstream.
 */
package evlenia;

import java.util.NoSuchElementException;

/**
 * Emits only item {@code n} from the current {@link ObservableSource}, where n is the {@code index} given, or
 * notifies of a default item if it does not receive n items.
 *
 * @param <T> the value type of the sequence
 */
public final class SingleElementAt<T> extends Single<T> implements FuseToObservable<T> {

    public final long index;

    public final T defaultValue;

    public final ObservableSource<T> source;

    public SingleElementAt(ObservableSource<T> source, long index, T defaultValue) {
        this.source = source;
        this.index = index;
        this.defaultValue = defaultValue;
    }

    @Override
    public BaseObservable<T> fuseToObservable() {
        // Builds the Observable form of this operator with the same source, index and default,
        // passed through RxPlugins.onAssembly.
        return RxPlugins.onAssembly(new ElementAtObservable<T>(source, index, defaultValue, true));
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        // Each subscription gets its own observer, so count and done are never shared between
        // subscribers.
        source.subscribe(new ElementAtObserver<T>(observer, index, defaultValue));
    }

    public static final class ElementAtObserver<T> implements Observer4<T>, ResourceDisposable {

        public final Observer2<? super T> downstream;

        public final long index;

        public final T defaultValue;

        public ResourceDisposable upstream;

        public long count;

        public boolean done;

        public ElementAtObserver(Observer2<? super T> actual, long index, T defaultValue) {
            this.downstream = actual;
            this.index = index;
            this.defaultValue = defaultValue;
        }

        @Override
        public void onSubscribe(ResourceDisposable d) {
            // Only the first upstream passes validate; downstream gets this observer as its
            // disposable.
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
            // E.g. index 2 with a, b, c: a and b raise count to 1 and 2, then c matches and is
            // emitted.
            if (c == index) {
                done = true;
                // Upstream is disposed before emitting, and done makes any later onNext calls
                // return at once.
                upstream.dispose();
                downstream.onSuccess(t);
                return;
            }
            count = c + 1;
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // Errors after a terminal signal go to the global RxPlugins handler instead of
                // downstream.
                RxPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // A completion after the indexed element was emitted is ignored here.
            if (!done) {
                done = true;
                T v = defaultValue;
                if (v != null) {
                    downstream.onSuccess(v);
                } else {
                    downstream.onError(new NoSuchElementException());
                }
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
