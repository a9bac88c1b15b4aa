/*
 * Lazy holder: the first getValue runs the initializer under a lock and caches its result. Later
 * calls read the volatile field without locking.
 */
package evlenia;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy<T> implements LazyValue<T>, Serializable {
    /**
     * Holds UninitializedValue.INSTANCE until computed; volatile so that a value written inside
     * the lock is seen by the unlocked fast path.
     */
    @Nullable
    private volatile Object _value;
    /**
     * Set to null after its single run, so whatever it captures can be collected.
     */
    @Nullable
    private Function0<? extends T> initializer;
    @NonNull
    private final Object lock;

    public SynchronizedLazy(@NonNull Function0<? extends T> initializer, @Nullable Object lock) {
        NullChecks.checkNotNullSafe(initializer, "initializer");
        this.initializer = initializer;
        this._value = UninitializedValue.INSTANCE;
        // When no lock is given, the holder itself is the monitor.
        this.lock = lock == null ? this : lock;
    }

    /**
     * Default-argument form: the bit worth 2 in i replaces obj with null, so the holder locks on
     * itself.
     */
    public SynchronizedLazy(Function0 initializer, Object obj, int i, ConstructorMarker marker) {
        this(initializer, (i & 2) != 0 ? null : obj);
    }

    @Override
    public T getValue() {
        Object obj;
        Object value = this._value;
        UninitializedValue uninitializedValue = UninitializedValue.INSTANCE;
        if (value != uninitializedValue) {
            return (T) value;
        }
        Object obj2 = this.lock;
        synchronized (obj2) {
            // Re-read under the lock, so a thread that lost the race returns the other thread's
            // result instead of running the initializer twice.
            obj = this._value;
            if (obj == uninitializedValue) {
                Function0<? extends T> initializer = this.initializer;
                NullChecks.checkNotNullPointer(initializer);
                Object result = initializer.invoke();
                this._value = result;
                this.initializer = null;
                obj = result;
            }
        }
        return (T) obj;
    }

    @Override
    public boolean isInitialized() {
        return this._value != UninitializedValue.INSTANCE;
    }

    @Override
    @NonNull
    public String toString() {
        if (isInitialized()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    /**
     * Serialization stores an InitializedLazy holding the computed value, which forces
     * initialization first.
     */
    private final Object writeReplace() {
        return new InitializedLazy<>(getValue());
    }
}
