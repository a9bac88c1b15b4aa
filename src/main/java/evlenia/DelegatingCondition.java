/*
 * Condition whose wait and signal methods all forward to the Condition returned by getCondition,
 * so a subclass only supplies that target. getCondition is called again on every forwarded call,
 * so the target may differ between calls. Waiting and signalling must still follow the rules of
 * the lock that owns the returned Condition.
 */
package evlenia;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;

@DelegateMarker
public abstract class DelegatingCondition implements Condition {
    /**
     * Called once per forwarded method; if it returns null, the forwarded call throws
     * NullPointerException.
     */
    public abstract Condition getCondition();

    @Override // java.util.concurrent.locks.Condition
    public void await() throws InterruptedException {
        getCondition().await();
    }

    @Override // java.util.concurrent.locks.Condition
    public boolean await(long j, TimeUnit timeUnit) throws InterruptedException {
        return getCondition().await(j, timeUnit);
    }

    @Override // java.util.concurrent.locks.Condition
    public long awaitNanos(long j) throws InterruptedException {
        return getCondition().awaitNanos(j);
    }

    @Override // java.util.concurrent.locks.Condition
    public void awaitUninterruptibly() {
        getCondition().awaitUninterruptibly();
    }

    @Override // java.util.concurrent.locks.Condition
    public boolean awaitUntil(Date date) throws InterruptedException {
        return getCondition().awaitUntil(date);
    }

    @Override // java.util.concurrent.locks.Condition
    public void signal() {
        getCondition().signal();
    }

    @Override // java.util.concurrent.locks.Condition
    public void signalAll() {
        getCondition().signalAll();
    }
}
