/*
 * Operator that passes every item and terminal signal from a source to its observer unchanged. It
 * wraps each observer so that references to both sides are dropped once the stream terminates or
 * is disposed. After onError, onComplete or dispose, the upstream and downstream fields hold
 * EmptyComponent placeholders instead.
 */
package evlenia;

/**
 * 终止或取消后释放上下游引用的BaseObservable
 */

public final class SafeObservable<T> extends UpstreamObservable<T, T> {

    public SafeObservable(BaseObservable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer4<? super T> observer) {
        source.subscribe(new SafeObservable.SafeObserver<>(observer));
    }

    /**
     * 终止或取消时断开上下游引用的Observer
     */
    public static final class SafeObserver<T> implements Observer4<T>, ResourceDisposable {
        public ResourceDisposable upstream;
        public Observer4<? super T> downstream;

        public SafeObserver(Observer4<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(ResourceDisposable disposable) {
            // The disposable is stored only when DisposableHelper.validate accepts it. The
            // downstream then receives this wrapper, so its dispose() calls pass through here.
            if (DisposableHelper.validate(upstream, disposable)) {
                upstream = disposable;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            upstream = EmptyComponent.INSTANCE;
            // The real observer is copied to a local before the field is replaced, so it still
            // receives the signal while the wrapper no longer references it.
            Observer4<? super T> downstreamHandle = downstream;
            downstream = EmptyComponent.asObserver();
            downstreamHandle.onError(e);
        }

        @Override
        public void onComplete() {
            upstream = EmptyComponent.INSTANCE;
            Observer4<? super T> downstreamHandle = downstream;
            downstream = EmptyComponent.asObserver();
            downstreamHandle.onComplete();
        }

        @Override
        public void dispose() {
            // Upstream is captured first so that disposal still reaches the real source after both
            // fields have been cleared.
            ResourceDisposable upstreamHandle = upstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asObserver();
            upstreamHandle.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
