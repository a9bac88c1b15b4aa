package evlenia;

/** The scope a recursive function block runs in (Kotlin DeepRecursiveScope). */
public abstract class orwweuoo<T, R> {
}
