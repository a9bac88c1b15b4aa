/*
 * Turns every terminal signal from upstream into a single success for downstream, wrapped as a
 * Notification: a value, an error, or empty on completion. Dispose and isDisposed pass straight
 * through to the stored upstream.
 */
package evlenia;

@Experimental2
public final class SingleMapObserver<T>
        implements Observer2<T>, ResultObserver<T>, Subscriber, ResourceDisposable {
    public final Observer2<? super Notification<T>> downstream;

    public ResourceDisposable upstream;

    public SingleMapObserver(Observer2<? super Notification<T>> downstream) {
        this.downstream = downstream;
    }

    // upstream signals

    @Override
    public void onSubscribe(ResourceDisposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;

            // Downstream receives this observer rather than the upstream, so its disposal goes
            // through dispose below, which needs upstream to have been stored here first.
            downstream.onSubscribe(this);
        }
    }

    // downstream signals
    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onComplete() {
        downstream.onSuccess(Notification.empty());
    }

    @Override
    public void onError(Throwable e) {
        downstream.onSuccess(Notification.failure(e));
    }

    @Override
    public void onSuccess(T value) {
        downstream.onSuccess(Notification.success(value));
    }

}
