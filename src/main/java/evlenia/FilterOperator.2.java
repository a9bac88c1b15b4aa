/*
 * Relays every upstream item to the downstream observer and ends the stream once an item satisfies
 * the predicate. For each subscriber, FilterOperator subscribes a new FilterObserver to the
 * source. That observer owns the upstream disposable and the done flag, which blocks signals after
 * the stream has ended.
 */
package evlenia;

public final class FilterOperator<T> extends UpstreamObservable<T, T>
{

    public final Predicate<? super T> predicate;

    public FilterOperator(ObservableSource<T> observablesource, Predicate<? super T> predicate1)
    {
        super(observablesource);
        predicate = predicate1;
    }

    @Override
    public void subscribeActual(Observer4<? super T> observer4)
    {
        source.subscribe(new FilterObserver<>(observer4, predicate));
    }

    public static final class FilterObserver<T>
        implements Observer4<T>, ResourceDisposable
    {

        /**
         * Set once the stream has ended; later onNext calls are dropped and later errors go to
         * Plugins.onError instead of downstream.
         */
        public boolean done;
        public ResourceDisposable upstream;
        public final Observer4<? super T> downstream;
        public final Predicate<? super T> predicate;

        public FilterObserver(Observer4<? super T> observer4, Predicate<? super T> predicate1)
        {
            downstream = observer4;
            predicate = predicate1;
        }

        @Override
        public void onComplete()
        {
            if (!done)
            {
                done = true;
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable throwable)
        {
            if (!done)
            {
                done = true;
                downstream.onError(throwable);
                return;
            } else
            {
                Plugins.onError(throwable);
                return;
            }
        }

        // Forwards each item, then completes once an item satisfies the predicate.
        @Override
        public void onNext(T obj)
        {
            if (done)
                return;
            // The item is emitted before it is tested, so the matching item also reaches
            // downstream: for 1, 2, 3 with predicate x == 2, downstream gets 1, 2, then
            // onComplete.
            downstream.onNext(obj);
            try
            {
                if (!predicate.test(obj))
                    return;
            }
            catch (Throwable throwable)
            {
                // When the predicate throws, upstream is disposed first, then the error goes
                // through onError, which sets done and notifies downstream once.
                Exceptions.throwIfFatal(throwable);
                upstream.dispose();
                onError(throwable);
                return;
            }
            done = true;
            upstream.dispose();
            downstream.onComplete();
        }

        @Override
        public void onSubscribe(ResourceDisposable resourcedisposable)
        {
            if (DisposableHelper.validate(upstream, resourcedisposable))
            {
                upstream = resourcedisposable;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose()
        {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed()
        {
            return upstream.isDisposed();
        }
    }

}
