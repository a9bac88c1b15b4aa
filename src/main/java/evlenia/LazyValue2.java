package evlenia;

public abstract class LazyValue2<T> {
    public T value;

    // Computes the value on first access and caches it.
    public final T get() {
        synchronized(this) {
            T v = this.value;
            if (v == null) {
                v = compute();
                this.value = v;
            }
            return v;
        }
    }

    public abstract T compute();
}
