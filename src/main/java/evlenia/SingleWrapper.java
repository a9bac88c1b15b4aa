/*
 * Subscribes a wrapped MaybeSource with a DelegatingObserver that forwards the subscription and
 * one terminal signal to the real observer. The delegate hands itself downstream as the
 * disposable, so downstream disposal reaches the upstream. It drops its downstream reference on
 * the first terminal signal or on dispose, so the observer can be released early.
 */
package evlenia;

public final class SingleWrapper<T> extends UpstreamMaybe<T, T> {

    public static final class DelegatingObserver<T> implements ResultObserver<T>, ResourceDisposable {
        public ResourceDisposable upstream;
        public ResultObserver<? super T> downstream;

        public DelegatingObserver(ResultObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            // Clearing downstream first means any success, error or completion arriving after
            // dispose is dropped.
            this.downstream = null;
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(ResourceDisposable d) {
            // The delegate, not d, goes downstream, so disposal requested downstream passes
            // through dispose here.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // upstream becomes DISPOSED before delivery, so isDisposed reports true from then on;
            // downstream is read and cleared before the call, so a later signal finds null and is
            // dropped.
            this.upstream = DisposableHelper.DISPOSED;
            ResultObserver<? super T> d = this.downstream;
            if (d != null) {
                this.downstream = null;
                d.onSuccess(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            this.upstream = DisposableHelper.DISPOSED;
            ResultObserver<? super T> d = this.downstream;
            if (d != null) {
                this.downstream = null;
                d.onError(e);
            }
        }

        @Override
        public void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            ResultObserver<? super T> d = this.downstream;
            if (d != null) {
                this.downstream = null;
                d.onComplete();
            }
        }
    }

    public SingleWrapper(MaybeSource<T> singleSource) {
        super(singleSource);
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> singleObserver) {
        this.source.subscribe(new DelegatingObserver<>(singleObserver));
    }
}
