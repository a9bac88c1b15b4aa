/*
 * Sits between an upstream and a downstream Observer4. onSubscribe runs the caller's consumer on
 * the incoming disposable before passing it on. dispose runs the onDispose action and then
 * disposes the upstream. upstream doubles as the terminal flag: once it is DISPOSED, later
 * completions are dropped and later errors go to RxPlugins.
 */
package evlenia;

/** Calls onSubscribe with the upstream before passing it on, and onDispose when the downstream disposes. */
public final class SubscribeCallbackObserver<T> implements Observer4<T>, ResourceDisposable {
    public final Observer4<? super T> downstream;
    public final Consumer<? super ResourceDisposable> onSubscribe;
    public final FinallyAction onDispose;
    public ResourceDisposable upstream;

    public SubscribeCallbackObserver(Observer4<? super T> downstream, Consumer<? super ResourceDisposable> onSubscribe,
            FinallyAction onDispose) {
        this.downstream = downstream;
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void onSubscribe(ResourceDisposable d) {
        try {
            onSubscribe.accept(d);
        } catch (Throwable e) {
            // If the consumer throws, the new disposable is disposed. The downstream still gets an
            // onSubscribe with Disposables.INSTANCE before onError, which keeps the
            // subscribe-then-signal order.
            Exceptions.throwIfFatal(e);
            d.dispose();
            upstream = DisposableHelper.DISPOSED;
            downstream.onSubscribe(Disposables.INSTANCE);
            downstream.onError(e);
            return;
        }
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
        // An error arriving after termination or disposal goes to RxPlugins.onError rather than
        // the downstream, so the downstream sees at most one terminal signal.
        if (upstream != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        } else {
            RxPlugins.onError(e);
        }
    }

    @Override
    public void onComplete() {
        // A completion after termination or disposal is dropped silently.
        if (upstream != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        ResourceDisposable d = upstream;
        // upstream is read once and set to DISPOSED before onDispose runs, so a repeated dispose
        // call does nothing. A throwing action is reported, and the saved upstream is still
        // disposed afterwards.
        if (d != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            try {
                onDispose.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxPlugins.onError(e);
            }
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
