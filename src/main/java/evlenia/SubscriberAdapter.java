/*
 * Adapts a Subscriber feed to a ValueObserver. onSubscribe stores the upstream and hands this
 * adapter downstream as its Subscription, while completion and errors pass straight through.
 */
package evlenia;

public final class SubscriberAdapter<T> implements Subscription, Subscriber {
    public ResourceDisposable upstream;
    public final ValueObserver<? super T> downstream;

    public SubscriberAdapter(final ValueObserver<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void cancel() {
        // onSubscribe must have stored an upstream first; otherwise upstream is null and this call
        // throws NullPointerException.
        upstream.dispose();
    }

    @Override
    public void request(final long n) {

    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable th) {
        downstream.onError(th);
    }

    @Override
    public void onSubscribe(final ResourceDisposable upstream) {
        // The new upstream is stored and announced downstream only when validate accepts it
        // against the current one.
        if (DisposableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            downstream.onSubscribe(this);
        }
    }
}
