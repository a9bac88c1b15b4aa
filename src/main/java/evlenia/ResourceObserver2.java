package evlenia;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An abstract {@link Observer2} that holds its upstream {@link ResourceDisposable} and any added
 * resources, and disposes them together.
 *
 * @param <T> the value type received by this {@code Observer2}
 */
public abstract class ResourceObserver2<T> implements Observer2<T>, ResourceDisposable {

    public final AtomicReference<ResourceDisposable> upstream = new AtomicReference<ResourceDisposable>();

    public final CompositeDisposable resources = new CompositeDisposable();

    @Override
    public final void onSubscribe(@CheckResult2 ResourceDisposable d) {
        // onStart runs only when setOnce accepts d.
        if (DisposableHelper.setOnce(this.upstream, d, getClass())) {
            onStart();
        }
    }

    /**
     * Called once the single upstream {@link ResourceDisposable} is set via {@link #onSubscribe(ResourceDisposable)}.
     */
    public void onStart() {
    }

    /**
     * Adds a {@link ResourceDisposable} that is disposed together with this observer.
     *
     * @param resource the resource to add
     */
    public final void addResource(@CheckResult2 ResourceDisposable resource) {
        Checks.requireNonNull(resource, "resource is null");
        resources.add(resource);
    }

    /**
     * Returns true if this observer has been disposed.
     *
     * @return {@code true} if this observer has been disposed
     */
    @Override
    public final boolean isDisposed() {
        // Reflects only the upstream, so added resources have no effect on this result.
        return DisposableHelper.isDisposed(upstream.get());
    }

    /**
     * Disposes the upstream and, if that succeeds, all added resources.
     */
    @Override
    public final void dispose() {
        // Resources are disposed only when DisposableHelper.dispose reports that it disposed the
        // upstream.
        if (DisposableHelper.dispose(upstream)) {
            resources.dispose();
        }
    }
}
