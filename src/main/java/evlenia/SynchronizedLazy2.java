/*
 * Lazily computes a value once from a delegate provider, thread-safely, caching it in a volatile
 * field that a shared sentinel object marks as unset.
 */
package evlenia;

import androidx.annotation.VisibleForTesting;

public class SynchronizedLazy2<T> implements ValueProvider<T>
{
    public static final Object UNINITIALIZED;
    public volatile ValueProvider<T> delegate;
    public volatile Object _value;
    
    public SynchronizedLazy2(final ValueProvider<T> initializer) {
        this._value = SynchronizedLazy2.UNINITIALIZED;
        this.delegate = initializer;
    }
    
    /**
     * Leaves delegate null, so get returns the value at once and never calls a delegate; a null
     * value also counts as initialized.
     */
    public SynchronizedLazy2(final T value) {
        this._value = SynchronizedLazy2.UNINITIALIZED;
        this._value = value;
    }
    
    // Double-checked locking: the delegate is asked at most once, then released.
    @Override
    public T get() {
        Object value = this._value;
        Object uninitialized = SynchronizedLazy2.UNINITIALIZED;
        if (value == uninitialized) {
            synchronized (this) {
                value = this._value;
                if (value == uninitialized) {
                    value = this.delegate.get();
                    this._value = value;
                    // Dropping the delegate after its one use lets it, and whatever it captures,
                    // be garbage collected.
                    this.delegate = null;
                }
            }
        }
        return (T) value;
    }
    
    @VisibleForTesting
    public boolean isInitialized() {
        return this._value != SynchronizedLazy2.UNINITIALIZED;
    }
    
    static {
        UNINITIALIZED = new Object();
    }
}
