/*
 * Wraps a Future so it can be disposed as a resource: disposal cancels the task, and the wrapper
 * counts as disposed once it is cleared or the task is done.
 */
package evlenia;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 任务 Disposable
 */
public final class FutureDisposable extends AtomicReference<Future<?>> implements ResourceDisposable {

    private static final long serialVersionUID = 6545242830671168775L;

    private final boolean allowInterrupt;

    public FutureDisposable(Future<?> f, boolean allowInterrupt) {
        super(f);
        this.allowInterrupt = allowInterrupt;
    }

    @Override
    public boolean isDisposed() {
        Future<?> f = get();
        return f == null || f.isDone();
    }

    @Override
    public void dispose() {
        // Swapping in null first means that of several repeated or concurrent dispose calls, at
        // most one gets the Future and cancels it.
        Future<?> f = getAndSet(null);
        if (f != null) {
            f.cancel(allowInterrupt);
        }
    }
}
