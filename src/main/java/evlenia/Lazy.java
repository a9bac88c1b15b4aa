package evlenia;

/** Kotlin's Lazy under the name LazyKt and its users take. */
public interface Lazy<T> extends kotlin.Lazy<T> {
}
