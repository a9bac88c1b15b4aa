/*
 * Lets a downstream keep one subscription while the real upstream is swapped. requested totals
 * every demand, capped by addCap, and each newly set subscription is asked for that total at once.
 * A lock guards actual, requested and cancelled, while calls on the subscriptions themselves
 * happen outside it.
 */
package evlenia;

/** Stands for a subscription that may be replaced: the new one gets the requests not yet served. */
public class SubscriptionArbiter implements Subscription {
    public final boolean cancelOnReplace;
    public Subscription actual;
    public long requested;
    public boolean cancelled;

    public SubscriptionArbiter(boolean cancelOnReplace) {
        this.cancelOnReplace = cancelOnReplace;
    }

    public final void setSubscription(Subscription s) {
        Subscription old;
        long r;
        synchronized (this) {
            // After cancel, a late subscription is cancelled at once instead of being installed.
            if (cancelled) {
                s.cancel();
                return;
            }
            old = actual;
            actual = s;
            r = requested;
        }
        // With cancelOnReplace false, the old subscription is left running.
        if (old != null && cancelOnReplace) {
            old.cancel();
        }
        if (r != 0L) {
            s.request(r);
        }
    }

    @Override
    public final void request(long n) {
        if (!SubscriptionHelper.validate(n)) {
            return;
        }
        Subscription s;
        synchronized (this) {
            // For example, requests of 5 and then 3 make requested 8, so a subscription set
            // afterwards is asked for 8.
            requested = BackpressureHelper.addCap(requested, n);
            s = actual;
        }
        if (s != null) {
            s.request(n);
        }
    }

    @Override
    public void cancel() {
        Subscription s;
        synchronized (this) {
            if (cancelled) {
                return;
            }
            // The flag is set under the lock, so a concurrent setSubscription either sees it or
            // has already installed its subscription, which is then cancelled here.
            cancelled = true;
            s = actual;
            actual = null;
        }
        if (s != null) {
            s.cancel();
        }
    }
}
