package evlenia;

/** Kotlin's KProperty as the property copies name it: a bare type. */
public interface ReadableProperty<V> {
}
