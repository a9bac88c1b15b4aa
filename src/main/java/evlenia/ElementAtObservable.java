/*
 * The index is zero-based and counted over the items the source emits. subscribeActual wraps each
 * downstream observer in its own ElementAtObserver, so every subscription keeps a separate count.
 * That observer counts items until count reaches index, then disposes the upstream and sends that
 * item followed by completion. If the source completes first, it falls back to defaultValue, an
 * error or a bare completion. Its done flag shuts out any signal that arrives after it has
 * finished.
 */
package evlenia;

import java.util.NoSuchElementException;

/** Emits the item at index, or defaultValue (or an error, when errorOnFewer) if the source ends before it. */
public final class ElementAtObservable<T> extends UpstreamObservable<T, T> {
    public final long index;
    public final T defaultValue;
    public final boolean errorOnFewer;

    public ElementAtObservable(ObservableSource<T> source, long index, T defaultValue, boolean errorOnFewer) {
        super(source);
        this.index = index;
        this.defaultValue = defaultValue;
        this.errorOnFewer = errorOnFewer;
    }

    @Override
    public void subscribeActual(Observer4<? super T> observer) {
        source.subscribe(new ElementAtObserver<T>(observer, index, defaultValue, errorOnFewer));
    }

    public static final class ElementAtObserver<T> implements Observer4<T>, ResourceDisposable {
        public final Observer4<? super T> downstream;
        public final long index;
        public final T defaultValue;
        public final boolean errorOnFewer;
        public ResourceDisposable upstream;
        /**
         * Items seen so far that were not the target; it stops growing at index, because the
         * target item sets done.
         */
        public long count;
        public boolean done;

        public ElementAtObserver(Observer4<? super T> downstream, long index, T defaultValue, boolean errorOnFewer) {
            this.downstream = downstream;
            this.index = index;
            this.defaultValue = defaultValue;
            this.errorOnFewer = errorOnFewer;
        }

        @Override
        public void onSubscribe(ResourceDisposable d) {
            // validate turns away a null d and disposes a second upstream, so upstream is set at
            // most once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            long c = count;
            // Example: with index 2 and items a, b, c, count goes 0 and then 1, so the third item,
            // c, is emitted.
            if (c == index) {
                done = true;
                // The upstream is disposed before the item goes downstream, so the source can stop
                // producing items nobody will read.
                upstream.dispose();
                downstream.onNext(t);
                downstream.onComplete();
                return;
            }
            count = c + 1;
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // Downstream has already had its terminal signal, so a late error goes to
                // RxPlugins instead of a second terminal call.
                RxPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            T v = defaultValue;
            // With no default, errorOnFewer decides: true gives NoSuchElementException, false
            // gives completion without any item.
            if (v == null && errorOnFewer) {
                downstream.onError(new NoSuchElementException());
            } else {
                if (v != null) {
                    downstream.onNext(v);
                }
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            // dispose and isDisposed both go to upstream, which is only set in onSubscribe, so
            // they rely on it having run.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
