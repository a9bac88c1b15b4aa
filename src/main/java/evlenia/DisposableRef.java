/*
 * Holds at most one ResourceDisposable in an atomic reference and acts as a disposable itself,
 * passing this reference to DisposableHelper for disposal, the disposed check, replace and update.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableRef extends AtomicReference<ResourceDisposable> implements ResourceDisposable {
    private static final long serialVersionUID = -754898800686245608L;

    public DisposableRef() {}

    public DisposableRef(ResourceDisposable r) {
        // lazySet writes the initial value without a full fence; the reference is not yet
        // published.
        lazySet(r);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Checks the held value rather than this reference.
        return DisposableHelper.isDisposed(get());
    }

    public boolean replace(ResourceDisposable r) {
        return DisposableHelper.replace(this, r);
    }

    public boolean update(ResourceDisposable r) {
        return DisposableHelper.set(this, r);
    }
}
