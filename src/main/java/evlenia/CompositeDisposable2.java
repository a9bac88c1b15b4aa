/*
 * Keeps a fixed array of disposable slots and marks disposal by writing the DISPOSED constant into
 * each slot. Slot 0 doubles as the disposed flag, so the capacity must be at least 1. setResource
 * swaps a slot atomically, disposing the value it replaces, and after dispose it disposes whatever
 * it is given.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicReferenceArray;

/** A fixed number of disposable slots, disposed together. */
public final class CompositeDisposable2 extends AtomicReferenceArray<ResourceDisposable> implements ResourceDisposable {
    private static final long serialVersionUID = 2746389416410565408L;

    public CompositeDisposable2(int capacity) {
        super(capacity);
    }

    /** Puts resource in the slot, disposing the one it held; disposes resource when this was disposed. */
    public boolean setResource(int index, ResourceDisposable resource) {
        // Retries when another thread changed the slot between get and compareAndSet, so the
        // replaced value is disposed exactly once.
        for (;;) {
            ResourceDisposable current = get(index);
            if (current == DisposableHelper.DISPOSED) {
                resource.dispose();
                return false;
            }
            if (compareAndSet(index, current, resource)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }

    @Override
    public void dispose() {
        // Slot 0 is marked first in the loop, so once it reads DISPOSED another dispose call
        // returns without work.
        if (get(0) != DisposableHelper.DISPOSED) {
            for (int i = 0; i < length(); i++) {
                ResourceDisposable current = get(i);
                if (current != DisposableHelper.DISPOSED) {
                    // getAndSet makes the resource this thread removed its own to dispose; an
                    // empty slot (null) or one already marked is skipped.
                    current = getAndSet(i, DisposableHelper.DISPOSED);
                    if (current != DisposableHelper.DISPOSED && current != null) {
                        current.dispose();
                    }
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        // Reads only slot 0, since dispose marks it before any other slot.
        return get(0) == DisposableHelper.DISPOSED;
    }
}
