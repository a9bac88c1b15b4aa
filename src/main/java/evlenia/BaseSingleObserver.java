/*
 * Delivers one terminal outcome to an Observer4: a value followed by completion, completion alone,
 * or an error. The inherited int is the state and is 0 while live. The first complete or error
 * call moves it on, and every later call is dropped, with errors going to RxPlugins.onError
 * instead.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicInteger;

/** Hands at most one value and then the end to an observable's observer; disposing stops both. */
public class BaseSingleObserver<T> extends AtomicInteger implements ResourceDisposable {
    private static final long serialVersionUID = -5502432239815349361L;
    static final int TERMINATED = 1;
    static final int DISPOSED = 2;

    public final Observer4<? super T> downstream;

    public BaseSingleObserver(Observer4<? super T> downstream) {
        this.downstream = downstream;
    }

    public final void complete(T value) {
        if (get() != 0) {
            return;
        }
        // The state is set before onNext, so a complete or error call made from inside onNext is
        // ignored.
        lazySet(TERMINATED);
        downstream.onNext(value);
        // dispose() may run inside onNext, and then onComplete is skipped.
        if (get() != DISPOSED) {
            downstream.onComplete();
        }
    }

    public final void complete() {
        if (get() != 0) {
            return;
        }
        lazySet(TERMINATED);
        downstream.onComplete();
    }

    public final void error(Throwable e) {
        if (get() != 0) {
            RxPlugins.onError(e);
            return;
        }
        lazySet(TERMINATED);
        downstream.onError(e);
    }

    @Override
    public void dispose() {
        set(DISPOSED);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DISPOSED;
    }
}
