/*
 * Completable that runs its FinallyAction synchronously on the subscribing thread, then signals
 * completion, or the thrown error, to the subscriber.
 */
package evlenia;

public final class CompletableFromRunnable extends Completable {

    public final FinallyAction runnable;

    public CompletableFromRunnable(FinallyAction runnable) {
        this.runnable = runnable;
    }

    @Override
    public void subscribeActual(Subscriber observer) {
        ResourceDisposable d = Disposables.empty();
        observer.onSubscribe(d);
        try {
            runnable.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // Once disposed, the subscriber gets no signal: an error goes to RxPlugins.onError
            // instead, and completion is dropped.
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                RxPlugins.onError(e);
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
