/*
 * Emits one value and then completion, once a value has arrived through complete and the
 * downstream has asked through request, in either order. The atomic int holds the state: 2 marks a
 * request, 1 a held value, 3 both, and 4 cancellation. Compare-and-set loops let the two sides
 * race so that at most one of them emits.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicInteger;

/** The subscription of a flowable that emits one value known later: it is emitted once it is both known and requested. */
public class DeferredValueSubscription<T> extends AtomicInteger implements Subscription {
    private static final long serialVersionUID = -2151279923272604993L;
    static final int NO_REQUEST_NO_VALUE = 0;
    static final int NO_REQUEST_HAS_VALUE = 1;
    static final int HAS_REQUEST_NO_VALUE = 2;
    static final int HAS_REQUEST_HAS_VALUE = 3;
    static final int CANCELLED = 4;

    public final ValueObserver<? super T> downstream;
    public T value;

    public DeferredValueSubscription(ValueObserver<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void request(long n) {
        if (!SubscriptionHelper.validate(n)) {
            return;
        }
        for (;;) {
            int state = get();
            if (state == NO_REQUEST_HAS_VALUE) {
                if (compareAndSet(NO_REQUEST_HAS_VALUE, HAS_REQUEST_HAS_VALUE)) {
                    T v = value;
                    value = null;
                    emit(v);
                }
                return;
            }
            // Every state other than 0 needs nothing more here; from 0 the CAS records the
            // request, and a failed CAS loops to read the new state.
            if (state != NO_REQUEST_NO_VALUE || compareAndSet(NO_REQUEST_NO_VALUE, HAS_REQUEST_NO_VALUE)) {
                return;
            }
        }
    }

    public final void complete(T v) {
        for (;;) {
            int state = get();
            if (state == HAS_REQUEST_NO_VALUE) {
                lazySet(HAS_REQUEST_HAS_VALUE);
                emit(v);
                return;
            }
            if (state != NO_REQUEST_NO_VALUE) {
                return;
            }
            // The value is stored before the CAS, so a request that then sees state 1 finds it; if
            // the CAS fails the value is cleared and the loop reads the state again.
            value = v;
            if (compareAndSet(NO_REQUEST_NO_VALUE, NO_REQUEST_HAS_VALUE)) {
                return;
            }
            value = null;
        }
    }

    private void emit(T v) {
        downstream.onNext(v);
        // A cancel made during onNext suppresses onComplete.
        if (get() != CANCELLED) {
            downstream.onComplete();
        }
    }

    @Override
    public void cancel() {
        set(CANCELLED);
        value = null;
    }

    public final boolean isCancelled() {
        return get() == CANCELLED;
    }
}
