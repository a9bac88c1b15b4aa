/*
 * Wraps an observer so that next, error and complete signals run under the wrapper's lock, one at
 * a time. After the first terminal signal, later ones are dropped. dispose and isDisposed go
 * straight to the upstream set in onSubscribe.
 */
package evlenia;

/** Hands the signals of several threads on one at a time; after the end nothing more is passed on. */
public final class SerializedObserver<T> implements Observer4<T>, ResourceDisposable {
    public final Observer4<? super T> downstream;
    public ResourceDisposable upstream;
    public boolean done;

    public SerializedObserver(Observer4<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(ResourceDisposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public synchronized void onNext(T value) {
        if (!done) {
            downstream.onNext(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only the delivery runs under the lock; the error hook call below does not hold it.
        synchronized (this) {
            if (!done) {
                done = true;
                downstream.onError(e);
                return;
            }
        }
        // A late error cannot go downstream once the sequence has ended, so it goes to the global
        // hook.
        RxPlugins.onError(e);
    }

    @Override
    public synchronized void onComplete() {
        if (!done) {
            done = true;
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        // This needs onSubscribe to have run, because that is where upstream is set.
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
