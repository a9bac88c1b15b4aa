/*
 * Shifts each item and the completion signal of an upstream source later by a fixed delay, by
 * scheduling their delivery as tasks on a worker from the given scheduler. Each subscription
 * creates one worker and wraps the subscriber in a DelayObserver, which receives upstream signals
 * and also serves as the downstream's disposable. An error is delayed only when delayError is set;
 * otherwise it is scheduled at once. Delivering either terminal signal disposes the worker.
 */
package evlenia;

import java.util.concurrent.TimeUnit;

public final class DelayObservable<T> extends UpstreamObservable<T, T> {

    public final long delay;
    public final Scheduler scheduler;
    public final TimeUnit unit;
    public final boolean delayError;

    public DelayObservable(ObservableSource<T> source, long delay, TimeUnit unit, Scheduler scheduler, boolean delayError) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(Observer4<? super T> observer) {
        // When delayError is false the error is scheduled with zero delay and can reach the
        // observer before items still waiting out their delay, e.g. with a 100 ms delay an item
        // sent at 0 ms lands at 100 ms but an error sent at 10 ms lands at 10 ms; the observer is
        // wrapped in SerializedObserver only in that mode.
        final Observer4<? super T> observer2 = (delayError ? observer : new SerializedObserver<T>(observer));

        // One worker per subscription carries all delayed signals for this subscriber, and
        // disposing it is how the subscription is torn down.
        final Scheduler.SchedulerWorker w = scheduler.createWorker();

        source.subscribe(new DelayObserver<T>(observer2, delay, unit, w, delayError));
    }

    public static final class DelayObserver<T> implements Observer4<T>, ResourceDisposable {

        public final boolean delayError;
        public final long delay;
        public final Observer4<? super T> downstream;
        public final Scheduler.SchedulerWorker worker;
        public final TimeUnit unit;

        public ResourceDisposable upstream;
        public DelayObserver(Observer4<? super T> downstream, long delay, TimeUnit unit, Scheduler.SchedulerWorker worker,
                              boolean delayError) {
            this.downstream = downstream;
            this.delay = delay;
            this.unit = unit;
            this.worker = worker;
            this.delayError = delayError;
        }

        @Override
        public void onSubscribe(ResourceDisposable d) {
            // The upstream disposable is stored, and this observer handed downstream, only when
            // DisposableHelper.validate accepts it, so a downstream dispose reaches both upstream
            // and the worker.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(final T t) {
            worker.schedule(new OnNextRunnable(t), delay, unit);
        }

        @Override
        public void onError(final Throwable e) {
            worker.schedule(new OnErrorRunnable(e), delayError ? delay : 0, unit);
        }

        @Override
        public void onComplete() {
            worker.schedule(new OnCompleteRunnable(), delay, unit);
        }

        @Override
        public void dispose() {
            // Stops the source and the worker together; isDisposed checks only the worker, which
            // also reads true after a terminal signal has been delivered.
            upstream.dispose();
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }

        public final class OnNextRunnable implements Runnable {
            public final T value;

            public OnNextRunnable(T value) {
                this.value = value;
            }

            @Override
            public void run() {
                downstream.onNext(value);
            }
        }

        public final class OnErrorRunnable implements Runnable {
            public final Throwable error;

            public OnErrorRunnable(Throwable error) {
                this.error = error;
            }

            @Override
            public void run() {
                // The finally block disposes the worker even if the downstream onError throws.
                try {
                    downstream.onError(error);
                } finally {
                    worker.dispose();
                }
            }
        }

        public final class OnCompleteRunnable implements Runnable {
            @Override
            public void run() {
                try {
                    downstream.onComplete();
                } finally {
                    worker.dispose();
                }
            }
        }
    }
}
