/*
 * Maybe operator that relays the source's success or error. When the source completes empty, it
 * subscribes to a fallback source and relays that one instead. OtherwiseObserver subscribes to the
 * source, is the handle given downstream, and keeps the active upstream in its atomic reference.
 * InnerObserver later stores the fallback's disposable into that same reference, so one dispose
 * call reaches whichever source is running.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchIfEmptySingle<T> extends UpstreamMaybe<T, T> {
    public final MaybeSource<? extends T> other;

    public SwitchIfEmptySingle(MaybeSource<T> source, MaybeSource<? extends T> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(final ResultObserver<? super T> downstream) {
        this.source.subscribe(new OtherwiseObserver<T>(downstream, this.other));
    }

    public static final class OtherwiseObserver<T> extends AtomicReference<ResourceDisposable> implements ResultObserver<T>, ResourceDisposable {
        private static final long serialVersionUID = -2223459372976438024L;
        public final ResultObserver<? super T> downstream;
        public final MaybeSource<? extends T> other;

        public OtherwiseObserver(ResultObserver<? super T> downstream, MaybeSource<? extends T> other) {
            this.downstream = downstream;
            this.other = other;
        }

        @Override
        public void onComplete() {
            ResourceDisposable d = get();
            // No fallback is started once disposed. The compareAndSet clears the slot so
            // InnerObserver can store the fallback's disposable; if dispose wins the race, the
            // swap fails and no fallback subscription happens.
            if (d != DisposableHelper.DISPOSED) {
                if (compareAndSet(d, null)) {
                    this.other.subscribe(new InnerObserver<>(this.downstream, this));
                }

            }
        }

        @Override
        public void onSubscribe(ResourceDisposable d) {
            // Downstream gets this observer as its handle only when setOnce accepts the upstream
            // disposable.
            if (DisposableHelper.setOnce(this, d)) {
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            this.downstream.onSuccess(value);
        }

        public static final class InnerObserver<T> implements ResultObserver<T> {
            public final ResultObserver<? super T> downstream;
            public final AtomicReference<ResourceDisposable> parent;

            public InnerObserver(ResultObserver<? super T> downstream, AtomicReference<ResourceDisposable> parent) {
                this.downstream = downstream;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(ResourceDisposable d) {
                // Stores the fallback's disposable in the parent's reference, which onComplete
                // emptied, so disposing the parent also disposes the fallback.
                DisposableHelper.setOnce(this.parent, d);
            }

            @Override
            public void onSuccess(T value) {
                this.downstream.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                this.downstream.onError(e);
            }

            @Override
            public void onComplete() {
                // An empty fallback completes downstream as well.
                this.downstream.onComplete();
            }
        }
    }
}
