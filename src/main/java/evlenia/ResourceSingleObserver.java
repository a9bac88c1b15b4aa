/*
 * Base single-value observer that keeps its upstream subscription together with extra disposable
 * resources, so one dispose call releases both.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ResourceSingleObserver<T> implements SingleObserver<T>, ResourceDisposable {
    public final AtomicReference<ResourceDisposable> upstream = new AtomicReference<>();
    public final CompositeDisposable resources = new CompositeDisposable();

    @Override
    public final void dispose() {
        // The extra resources are released only when DisposableHelper.dispose returns true for the
        // upstream reference.
        if (DisposableHelper.dispose(this.upstream)) {
            this.resources.dispose();
        }
    }

    @Override
    public final void onSubscribe(@evlenia.NonNull ResourceDisposable s) {
        // onStart runs only when setOnce accepts this subscription and returns true.
        if (DisposableHelper.setOnce(this.upstream, s, getClass())) {
            onStart();
        }
    }

    public void onStart() {
    }

    /**
     * Resources added here are disposed together with the upstream by dispose.
     */
    public final void add(@evlenia.NonNull ResourceDisposable resource) {
        Preconditions2.checkNotNull(resource, "resource is null");
        this.resources.add(resource);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(this.upstream.get());
    }
}
