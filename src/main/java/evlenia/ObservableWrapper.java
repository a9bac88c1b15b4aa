/*
 * Subscribes to its source with an observer that drops every item and passes only completion or
 * error downstream. That observer is also downstream's disposable, sending dispose and isDisposed
 * to the upstream it got in onSubscribe.
 */
package evlenia;

public final class ObservableWrapper<T> extends UpstreamObservable<T, T> {
    public ObservableWrapper(ObservableSource<T> source)
    {
        super(source);
    }

    @Override
    public void subscribeActual(Observer4<? super T> t)
    {
        source.subscribe(new WrappingObserver<>(t));
    }

    public static final class WrappingObserver<T> implements Observer4<T>, ResourceDisposable {

        public final Observer4<? super T> downstream;

        public ResourceDisposable upstream;

        public WrappingObserver(Observer4<? super T> downstream)
        {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(ResourceDisposable d)
        {
            // upstream must be stored before downstream sees this observer, because downstream may
            // dispose at once from inside its own onSubscribe.
            this.upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T value)
        {
            // Do nothing.
        }

        @Override
        public void onError(Throwable e)
        {
            downstream.onError(e);
        }

        @Override
        public void onComplete()
        {
            downstream.onComplete();
        }

        @Override
        public void dispose()
        {
            // Valid only after onSubscribe, since upstream is null before that.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed()
        {
            return upstream.isDisposed();
        }
    }
}
