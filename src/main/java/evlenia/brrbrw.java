package evlenia;

/** Kotlin's Lazy under its obfuscated name. */
public interface brrbrw<T> extends kotlin.Lazy<T> {
}
