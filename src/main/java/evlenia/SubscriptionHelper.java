package evlenia;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/** Helpers for a Subscription held in an AtomicReference; CANCELLED marks one that was cancelled. */
public enum SubscriptionHelper implements Subscription {
    CANCELLED;

    /** True when next may be taken as the upstream: it is set and nothing was set before. */
    public static boolean validate(Subscription current, Subscription next) {
        if (next == null) {
            return false;
        }
        if (current != null) {
            next.cancel();
            return false;
        }
        return true;
    }

    /** Marks the reference cancelled and cancels what it held; false when it was cancelled already. */
    public static boolean cancel(AtomicReference<Subscription> field) {
        Subscription current = field.get();
        if (current != CANCELLED) {
            current = field.getAndSet(CANCELLED);
            if (current != CANCELLED) {
                if (current != null) {
                    current.cancel();
                }
                return true;
            }
        }
        return false;
    }

    /** Sets s once and hands it the requests that came before it. */
    public static boolean deferredSetOnce(AtomicReference<Subscription> field, AtomicLong requested, Subscription s) {
        if (!field.compareAndSet(null, s)) {
            s.cancel();
            return false;
        }
        long r = requested.getAndSet(0L);
        if (r != 0L) {
            s.request(r);
        }
        return true;
    }

    /** Requests n from the upstream, or keeps n until the upstream is set. */
    public static void deferredRequest(AtomicReference<Subscription> field, AtomicLong requested, long n) {
        Subscription s = field.get();
        if (s != null) {
            s.request(n);
        } else if (n > 0L) {
            for (;;) {
                long r = requested.get();
                long u = r + n < 0L ? Long.MAX_VALUE : r + n;
                if (requested.compareAndSet(r, u)) {
                    break;
                }
            }
            s = field.get();
            if (s != null) {
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    s.request(r);
                }
            }
        }
    }

    /** True when n is a valid request amount (positive); otherwise reports the error. */
    public static boolean validate(long n) {
        if (n <= 0L) {
            RxPlugins.onError(new IllegalArgumentException("n > 0 required but it was " + n));
            return false;
        }
        return true;
    }

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }
}
