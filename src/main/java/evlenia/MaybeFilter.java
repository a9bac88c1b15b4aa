/*
 * Filters a MaybeSource so that a success value reaches downstream only when the predicate accepts
 * it, while a rejected value becomes onComplete. subscribeActual subscribes the source with a
 * FilterObserver placed between the source and the caller's observer. That observer hands itself
 * downstream as the disposable, tests each success, and passes completion and errors through
 * unchanged. As a result, dispose and isDisposed act on the upstream it stored.
 */
package evlenia;

public final class MaybeFilter<T> extends UpstreamMaybe<T, T> {
    public final FilterPredicate<? super T> predicate;

    public MaybeFilter(MaybeSource<T> maybeSource, FilterPredicate<? super T> predicate) {
        super(maybeSource);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        this.source.subscribe(new FilterObserver<>(observer, this.predicate));
    }

    public static final class FilterObserver<T> implements ResultObserver<T>, ResourceDisposable {
        public ResourceDisposable upstream;
        public final ResultObserver<? super T> downstream;
        public final FilterPredicate<? super T> predicate;

        public FilterObserver(ResultObserver<? super T> maybeObserver, FilterPredicate<? super T> predicate) {
            this.downstream = maybeObserver;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            ResourceDisposable resourceDisposable = this.upstream;
            // The field is swapped to DISPOSED before disposing the old upstream, so later reads
            // of upstream see the marker rather than the previous reference.
            this.upstream = DisposableHelper.DISPOSED;
            resourceDisposable.dispose();
        }

        @Override
        public void onSubscribe(ResourceDisposable resourceDisposable) {
            // Only when DisposableHelper.validate accepts the current and incoming disposables is
            // upstream stored and this observer announced downstream.
            if (DisposableHelper.validate(this.upstream, resourceDisposable)) {
                this.upstream = resourceDisposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            boolean test;
            try {
                test = this.predicate.test(t);
            } catch (Throwable e) {
                // Errors that throwIfFatal lets through go to onError, and the value is then not
                // emitted.
                Exceptions.throwIfFatal(e);
                this.downstream.onError(e);
                return;
            }

            if (test) {
                this.downstream.onSuccess(t);
            } else {
                // A rejected value ends the stream empty rather than with an error.
                this.downstream.onComplete();
            }
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }
    }
}
