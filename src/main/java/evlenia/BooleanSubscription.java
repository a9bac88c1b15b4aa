package evlenia;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A Subscription that can be queried if it has been cancelled.
 */
public final class BooleanSubscription extends AtomicBoolean implements Subscription {

    private static final long serialVersionUID = -8127758972444290902L;

    @Override
    public void request(long n) {
        // Only validates n. No demand is tracked.
        SubscriptionHelper.validate(n);
    }

    @Override
    public void cancel() {
        // Ordered write: other threads see the cancellation eventually, not necessarily at once.
        lazySet(true);
    }

    /**
     * Returns true after this Subscription has been cancelled.
     *
     * @return true after {@link #cancel()} has been called
     */
    public boolean isCancelled() {
        return get();
    }

    @Override
    public String toString() {
        return "BooleanSubscription(cancelled=" + get() + ")";
    }
}
