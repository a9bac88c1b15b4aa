/*
 * Turns a SingleSource into a BaseObservable. Each subscription wraps the downstream Observer4 in
 * a ForwardingObserver and subscribes it to the source, so the source's success value, completion
 * or error is passed downstream. ForwardingObserver also acts as the downstream's disposable and
 * disposes the upstream along with itself.
 */
package evlenia;

public final class SingleSourceToObservable<T> extends BaseObservable<T>
        implements HasSource<T> {

    public final SingleSource<T> source;

    public SingleSourceToObservable(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public SingleSource<T> source() {
        return source;
    }

    @Override
    public void subscribeActual(Observer4<? super T> t) {
        source.subscribe(createObserver(t));
    }

    public static <T> ResultObserver<T> createObserver(Observer4<? super T> o) {
        return new SingleSourceToObservable.ForwardingObserver<>(o);
    }

    public static final class ForwardingObserver<T> extends BaseSingleObserver<T>
    implements ResultObserver<T> {

        private static final long serialVersionUID = 7603343402964826922L;

        public ResourceDisposable upstream;

        public ForwardingObserver(Observer4<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(ResourceDisposable d) {
            // The upstream is stored, and this observer handed downstream as its disposable, only
            // when DisposableHelper.validate accepts the new upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            complete();
        }

        @Override
        public void onSuccess(T value) {
            complete(value);
        }

        @Override
        public void onError(Throwable e) {
            error(e);
        }

        @Override
        public void dispose() {
            // The base class is disposed first, then the upstream; upstream is set only in
            // onSubscribe, so this relies on onSubscribe having run.
            super.dispose();
            upstream.dispose();
        }
    }
}
