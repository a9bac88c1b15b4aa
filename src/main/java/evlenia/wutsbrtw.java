/*
 * Subscriber base that holds its upstream in an atomic reference. onSubscribe stores it through
 * DisposableHelper.setOnce and calls onStart, dispose goes through DisposableHelper, and
 * isDisposed compares the stored value with the DISPOSED marker.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicReference;

public abstract class wutsbrtw implements Subscriber, ResourceDisposable {
    public final AtomicReference<ResourceDisposable> subscription = new AtomicReference<>();

    @Override
    public final void onSubscribe(@CheckResult2 ResourceDisposable s) {
        // onStart runs only when setOnce reports success.
        if(DisposableHelper.setOnce(this.subscription, s, this.getClass())) {
            this.onStart();
        }

    }

    // Called once, right after the upstream has been set.
    public void onStart() {
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.subscription);
    }

    @Override
    public final boolean isDisposed() {
        return this.subscription.get() == DisposableHelper.DISPOSED;
    }
}
