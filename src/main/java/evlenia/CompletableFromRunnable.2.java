/*
 * Runs a FinallyAction once per subscription and tells the observer whether it completed or
 * failed. It is also a Callable, so the action can be run directly, with null as the value.
 */
package evlenia;

import java.util.concurrent.Callable;

public final class CompletableFromRunnable<T> extends AsyncMaybe<T> implements Callable<T> {

    public final FinallyAction runnable;

    public CompletableFromRunnable(FinallyAction runnable) {
        this.runnable = runnable;
    }

    @Override
    public void subscribeActual(AsyncMaybeObserver<? super T> observer) {
        Disposable d = DisposableFactory.empty();
        observer.onSubscribe(d);
        // If the observer disposes during onSubscribe, the action is skipped entirely.
        if (!d.isDisposed()) {
            try {
                runnable.run();
            } catch (Throwable ex) {
                // Fatal errors are rethrown before any signal is sent.
                FatalErrors.throwIfFatal(ex);
                // If disposal happened while the action ran, the error goes to ErrorHooks instead
                // of the observer, which no longer takes signals.
                if (!d.isDisposed()) {
                    observer.onError(ex);
                } else {
                    ErrorHooks.onError(ex);
                }
                return;
            }
            if (!d.isDisposed()) {
                observer.onComplete();
            }
        }
    }

    @Override
    public T call() throws Exception {
        runnable.run();
        return null;
    }
}
