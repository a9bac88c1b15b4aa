/*
 * Bridges a single-value source to a backpressured flowable. Each subscriber gets its own
 * SingleToFlowableObserver, which subscribes to the source and hands the success value to
 * DeferredValueSubscription.complete. Errors go straight to the downstream. Cancelling goes both
 * ways: it cancels the deferred part and disposes the source's disposable.
 */
package evlenia;

/** A single source seen as a flowable: its value is emitted once requested, then the end. */
public final class SingleToFlowable<T> extends Flowable<T> {
    public final SingleSource<? extends T> source;

    public SingleToFlowable(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> subscriber) {
        // A fresh observer is made for each subscriber, so subscriptions share no state.
        source.subscribe(new SingleToFlowableObserver<T>(subscriber));
    }

    public static final class SingleToFlowableObserver<T> extends DeferredValueSubscription<T> implements Observer2<T> {
        private static final long serialVersionUID = 187782011903685568L;
        public ResourceDisposable upstream;

        public SingleToFlowableObserver(ValueObserver<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(ResourceDisposable d) {
            // Only when validate accepts d does it become the upstream, and only then does the
            // downstream get this object as its subscription.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            complete(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void cancel() {
            super.cancel();
            // upstream is set only in onSubscribe, so cancel relies on onSubscribe having run
            // first.
            upstream.dispose();
        }
    }
}
