package evlenia;

import java.util.concurrent.atomic.AtomicBoolean;

/** The disposable of a single whose value comes later: complete hands it on unless it was disposed. */
public final class DeferredValueDisposable<T> extends AtomicBoolean implements ResourceDisposable {
    private static final long serialVersionUID = -2101003549622640916L;
    public final Observer2<? super T> downstream;

    public DeferredValueDisposable(Observer2<? super T> downstream) {
        this.downstream = downstream;
    }

    public void complete(T value) {
        if (!get()) {
            downstream.onSuccess(value);
        }
    }

    public boolean isCancelled() {
        return get();
    }

    @Override
    public void dispose() {
        set(true);
    }

    @Override
    public boolean isDisposed() {
        return get();
    }
}
