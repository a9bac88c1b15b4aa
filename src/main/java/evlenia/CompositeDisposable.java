/*
 * Collects disposables in a set guarded by this object's lock, with a volatile flag read first to
 * skip locking once disposed. After dispose, add disposes the newcomer at once and returns false,
 * and remove and delete return false.
 */
package evlenia;

import java.util.HashSet;
import java.util.Set;

/** A set of disposables disposed together; once disposed, whatever is added is disposed at once. */
public final class CompositeDisposable implements ResourceDisposable {
    private Set<ResourceDisposable> resources = new HashSet<>();
    private volatile boolean disposed;

    public boolean add(ResourceDisposable d) {
        // Unlocked check first, then a second check under the lock, since dispose may run between
        // the two.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    resources.add(d);
                    return true;
                }
            }
        }
        // Reached only when already disposed: the caller's disposable is disposed now and false
        // tells it nothing was stored.
        d.dispose();
        return false;
    }

    /** Removes d and disposes it. */
    public boolean remove(ResourceDisposable d) {
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    /** Removes d without disposing it. */
    public boolean delete(ResourceDisposable d) {
        synchronized (this) {
            // After dispose this returns false, even for a disposable that was in the set.
            return !disposed && resources.remove(d);
        }
    }

    @Override
    public void dispose() {
        Set<ResourceDisposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            // The set is detached under the lock but disposed outside it, so disposal code that
            // calls back into this object does not hold the lock; nulling the field is safe
            // because every other access checks disposed first.
            set = resources;
            resources = null;
        }
        for (ResourceDisposable d : set) {
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
