/*
 * Adapts a Throwable callback into a cancel handler that can also be called as a generic function,
 * with a shared volatile flag guarding the callback.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCancelHandler extends CancelHandlerBase {

    @NonNullRef
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler.class, "_invoked");

    @ConcurrentField
    private volatile int _invoked = 0;

    @NonNullRef
    public final UnaryFunction<Throwable, UnitValue> handler;

    public OnceCancelHandler(@NonNullRef UnaryFunction<? super Throwable, UnitValue> handler) {
        this.handler = (UnaryFunction<Throwable, UnitValue>) handler;
    }

    // Runs the handler at most once
    @Override
    public void onCancel(@NullableRef Throwable cause) {
        // The field-updater compare-and-set flips _invoked from 0 to 1 for exactly one caller;
        // later callers see 1 and skip the handler.
        if(invokedUpdater.compareAndSet(this, 0, 1)) handler.invoke(cause);
    }

    @Override
    public Object invoke(Object o) {
        // A non-Throwable argument fails this cast with ClassCastException before the flag is
        // touched.
        onCancel((Throwable) o);
        return UnitValue.INSTANCE;
    }
}
