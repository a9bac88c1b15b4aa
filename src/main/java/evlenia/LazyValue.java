package evlenia;

/** Kotlin's Lazy under the name SynchronizedLazy and its users take. */
public interface LazyValue<T> extends Lazy<T> {
}
