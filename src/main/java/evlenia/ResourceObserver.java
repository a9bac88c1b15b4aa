/*
 * Subscriber base that keeps a single upstream disposable in an atomic reference and tracks extra
 * resources in a composite. onSubscribe stores the upstream and calls the onStart hook only when
 * setOnce succeeds.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ResourceObserver implements Subscriber, ResourceDisposable {
    public final AtomicReference<ResourceDisposable> upstream = new AtomicReference<>();
    public final CompositeDisposable resources = new CompositeDisposable();

    public final void addResource(@CheckResult2 ResourceDisposable resource) {
        Checks.requireNonNull(resource, "resource is null");
        resources.add(resource);
    }

    @Override
    public final void onSubscribe(@CheckResult2 ResourceDisposable d) {
        if (DisposableHelper.setOnce(this.upstream, d, getClass())) {
            onStart();
        }
    }

    public void onStart() {
    }

    @Override
    public final void dispose() {
        // The added resources are disposed only when this call reports that it disposed the
        // upstream.
        if (DisposableHelper.dispose(upstream)) {
            resources.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        // Only the upstream decides the disposed state; the added resources are not checked.
        return DisposableHelper.isDisposed(upstream.get());
    }
}
