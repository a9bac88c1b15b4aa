/*
 * Each subscription gets one observer that is both the downstream's disposable and a Runnable.
 * Values and errors pass straight through. dispose swaps in the disposed marker and schedules the
 * observer to dispose the upstream handle it replaced.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Disposes the upstream Single on the specified Scheduler.
 *
 * @param <T> the value type
 */
public final class SingleUnsubscribeOn<T> extends Single<T> {

    public final SingleSource<T> source;

    public final Scheduler scheduler;

    public SingleUnsubscribeOn(SingleSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final Observer2<? super T> observer) {
        // A fresh observer per subscription keeps each subscriber's disposal state separate.
        source.subscribe(new UnsubscribeOnSingleObserver<T>(observer, scheduler));
    }

    public static final class UnsubscribeOnSingleObserver<T> extends AtomicReference<ResourceDisposable>
            implements Observer2<T>, ResourceDisposable, Runnable {

        private static final long serialVersionUID = 3256698449646456986L;

        public ResourceDisposable ds;

        public final Observer2<? super T> downstream;

        public final Scheduler scheduler;

        public UnsubscribeOnSingleObserver(Observer2<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void dispose() {
            // getAndSet makes disposal run once: a repeated call finds DISPOSED and schedules
            // nothing.
            final ResourceDisposable d = getAndSet(DisposableHelper.DISPOSED);
            if (d != DisposableHelper.DISPOSED) {
                // The replaced upstream disposable is kept in ds for run, which executes on the
                // scheduler.
                ds = d;
                scheduler.scheduleDirect(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(ResourceDisposable d) {
            // setOnce keeps only the first upstream disposable. Downstream receives this wrapper
            // rather than that disposable, so its dispose goes through the scheduler.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void run() {
            ds.dispose();
        }
    }
}
