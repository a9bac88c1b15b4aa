/*
 * Holds a value computed on first read: getValue runs the initializer, and compareAndSet against
 * the UninitializedValue sentinel stores only the first finished result. Racing threads may each
 * run the initializer, yet they all return that one stored value.
 */
package evlenia;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

/**
 * Lazy of LazyThreadSafetyMode.PUBLICATION: the initializer may run on several threads at once,
 * the first value stored is the one every reader gets.
 */
public final class PublicationLazy<T> implements Lazy<T>, Serializable {
    private volatile Function0<? extends T> initializer;
    private final AtomicReference<Object> value = new AtomicReference<>(UninitializedValue.INSTANCE);

    public PublicationLazy(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object current = value.get();
        if (current != UninitializedValue.INSTANCE) {
            return (T) current;
        }
        Function0<? extends T> init = initializer;
        if (init != null) {
            // A thread that loses the race has its result discarded. Only the winner clears the
            // initializer, which lets it be garbage collected.
            if (value.compareAndSet(UninitializedValue.INSTANCE, init.invoke())) {
                initializer = null;
            }
        }
        // Read again so that a losing thread returns the winner's stored value, not its own.
        return (T) value.get();
    }

    @Override
    public boolean isInitialized() {
        return value.get() != UninitializedValue.INSTANCE;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
