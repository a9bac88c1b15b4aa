/*
 * Wraps a SingleSource so that an action runs after the downstream has handled onSuccess or
 * onError. Dispose and isDisposed are forwarded to upstream, and dispose does not run the action.
 */
package evlenia;

public final class SingleDoFinally<T> extends Single<T> {
    public final SingleSource<T> source;
    public final FinallyAction onFinally;

    public SingleDoFinally(SingleSource<T> source, FinallyAction onFinally) {
        this.source = source;
        this.onFinally = onFinally;
    }

    @Override // evlenia.Single
    public void subscribeActual(Observer2<? super T> observer) {
        this.source.subscribe(new DoFinallyObserver(observer, this.onFinally));
    }

    public static final class DoFinallyObserver<T> implements Observer2<T>, ResourceDisposable {
        public ResourceDisposable upstream;
        public final Observer2<? super T> downstream;
        public final FinallyAction onFinally;

        public DoFinallyObserver(Observer2<? super T> actual, FinallyAction onFinally) {
            this.downstream = actual;
            this.onFinally = onFinally;
        }

        @Override // evlenia.Observer2
        public void onSubscribe(ResourceDisposable disposable) {
            // The disposable is stored, and this wrapper handed downstream, only when validate
            // accepts it. The downstream therefore disposes through this wrapper.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // evlenia.Observer2
        public void onSuccess(T t) {
            // The downstream sees the value before the action runs; onError keeps the same order.
            this.downstream.onSuccess(t);
            runFinally();
        }

        @Override // evlenia.Observer2
        public void onError(Throwable e) {
            this.downstream.onError(e);
            runFinally();
        }

        @Override // evlenia.ResourceDisposable
        public void dispose() {
            // Relies on onSubscribe having stored upstream first.
            this.upstream.dispose();
        }

        @Override // evlenia.ResourceDisposable
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        public final void runFinally() {
            // A failure in the action is not sent downstream, which has already received its
            // terminal signal. It goes to Exceptions.throwIfFatal and then to RxPlugins.onError.
            try {
                this.onFinally.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxPlugins.onError(ex);
            }
        }
    }
}
