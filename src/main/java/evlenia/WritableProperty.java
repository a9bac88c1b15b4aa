package evlenia;

/** Kotlin's KMutableProperty as the property copies name it, with its setter type: bare types. */
public interface WritableProperty<V> {
    interface WritableSetter<V> {
    }
}
