/*
 * Adapts a Future to a Single by blocking the subscribing thread on get, then handing the value or
 * error to the observer.
 */
package evlenia;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Wrap a Future (and optional timeout) and wait for its completion.
 */
public final class FutureSingle<T> extends Single<T> {
    public final Future<? extends T> future;
    public final long timeout;
    public final TimeUnit unit;

    public FutureSingle(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        DeferredValueDisposable d = new DeferredValueDisposable<>(observer);
        // onSubscribe runs before the blocking get so the observer can cancel while it waits.
        observer.onSubscribe(d);

        T v;
        try {
            // A null unit means waiting without limit; otherwise a timeout ends the wait with an
            // error.
            if (unit != null) {
                v = future.get(timeout, unit);
            } else {
                v = future.get();
            }
        } catch (Throwable ex) {
            // Fatal errors are rethrown; other errors reach the observer only if it has not
            // cancelled.
            Exceptions.throwIfFatal(ex);
            if (!d.isCancelled()) {
                observer.onError(ex);
            }
            return;
        }

        // A null result is reported as an error instead of being completed.
        if (v == null) {
            observer.onError(new NullPointerException("The future returned null"));
        } else {
            d.complete(v);
        }
    }
}
