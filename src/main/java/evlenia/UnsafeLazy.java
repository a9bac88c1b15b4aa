/*
 * Lazy holder for a single thread. A sentinel marks the unset state, and the first getValue runs
 * the initializer and keeps its result.
 */
package evlenia;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

/** Lazy without locking (LazyThreadSafetyMode.NONE): the initializer runs on first read. */
public final class UnsafeLazy<T> implements Lazy<T>, Serializable {
    private Function0<? extends T> initializer;
    private Object value = UninitializedValue.INSTANCE;

    public UnsafeLazy(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        if (value == UninitializedValue.INSTANCE) {
            value = initializer.invoke();
            // Dropping the initializer lets whatever it captured be collected; if invoke throws,
            // neither field changes and the next read retries.
            initializer = null;
        }
        return (T) value;
    }

    @Override
    public boolean isInitialized() {
        return value != UninitializedValue.INSTANCE;
    }

    @Override
    public String toString() {
        // Checks isInitialized first, so printing the holder never triggers the initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
