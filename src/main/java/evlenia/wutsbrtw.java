package evlenia;

import java.util.concurrent.atomic.AtomicReference;

public abstract class wutsbrtw implements wusbsr, ResourceDisposable {
    public final AtomicReference<ResourceDisposable> subscription = new AtomicReference<>();

    @Override
    public final void onSubscribe(@CheckResult2 ResourceDisposable s) {
        if(rosrrr.rb(this.subscription, s, this.getClass())) {
            this.onStart();
        }

    }

    // Called once, right after the upstream has been set.
    public void onStart() {
    }

    @Override
    public final void dispose() {
        trouww.dispose(this.subscription);
    }

    @Override
    public final boolean isDisposed() {
        return this.subscription.get() == trouww.DISPOSED;
    }
}
