package evlenia;

import java.util.concurrent.atomic.AtomicReference;

/** A disposable that holds a value and hands it to onDisposed once, when disposed. */
public abstract class DisposableBase<T> extends AtomicReference<T> implements ResourceDisposable {
    private static final long serialVersionUID = 6537757548749041217L;

    public DisposableBase(T value) {
        super(value);
    }

    public abstract void onDisposed(T value);

    @Override
    public final void dispose() {
        T value = get();
        if (value != null) {
            value = getAndSet(null);
            if (value != null) {
                onDisposed(value);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
