package evlenia;

import java.util.concurrent.atomic.AtomicReference;

/** Helpers for a disposable held in an AtomicReference; DISPOSED marks a reference that was disposed. */
public enum DisposableHelper implements ResourceDisposable {
    DISPOSED;

    public static boolean isDisposed(ResourceDisposable d) {
        return d == DISPOSED;
    }

    /** Sets d, disposing the previous one; disposes d when the reference was already disposed. */
    public static boolean set(AtomicReference<ResourceDisposable> field, ResourceDisposable d) {
        for (;;) {
            ResourceDisposable current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }

    /** Sets d only when nothing was set; otherwise disposes d. */
    public static boolean setOnce(AtomicReference<ResourceDisposable> field, ResourceDisposable d) {
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            return false;
        }
        return true;
    }

    /** Sets d without disposing the previous one; disposes d when the reference was already disposed. */
    public static boolean replace(AtomicReference<ResourceDisposable> field, ResourceDisposable d) {
        for (;;) {
            ResourceDisposable current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                return true;
            }
        }
    }

    /** Marks the reference disposed and disposes what it held; false when it was disposed already. */
    public static boolean dispose(AtomicReference<ResourceDisposable> field) {
        ResourceDisposable current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    /** True when next may be taken as the upstream: it is set and nothing was set before. */
    public static boolean validate(ResourceDisposable current, ResourceDisposable next) {
        if (next == null) {
            return false;
        }
        if (current != null) {
            next.dispose();
            return false;
        }
        return true;
    }

    /** Sets d only when nothing was set; disposes d when the reference was already disposed. */
    public static boolean trySet(AtomicReference<ResourceDisposable> field, ResourceDisposable d) {
        if (!field.compareAndSet(null, d)) {
            if (field.get() == DISPOSED) {
                d.dispose();
            }
            return false;
        }
        return true;
    }

    /** setOnce for an end observer: a second upstream is disposed and reported as a double subscription. */
    public static boolean setOnce(AtomicReference<ResourceDisposable> field, ResourceDisposable d, Class<?> observer) {
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            if (field.get() != DISPOSED) {
                RxPlugins.onError(new IllegalStateException("It is not allowed to subscribe with a(n) "
                        + observer.getName() + " multiple times."));
            }
            return false;
        }
        return true;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
