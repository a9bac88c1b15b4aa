/*
 * Wraps a downstream Observer4 so that onSubscribe hands it this wrapper instead of the upstream's
 * disposable. onNext, onError and onComplete pass straight through, and dispose and isDisposed
 * forward to the stored upstream.
 */
package evlenia;

/** Passes every signal on and stands between the downstream and the upstream's disposable, hiding it. */
public final class DownstreamObserver<T> implements Observer4<T>, ResourceDisposable {
    public final Observer4<? super T> downstream;
    public ResourceDisposable upstream;

    public DownstreamObserver(Observer4<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(ResourceDisposable d) {
        // validate accepts only the first non-null disposable; any later one is disposed and
        // ignored.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T value) {
        downstream.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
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
