/*
 * Generic interface over T with no declared methods.
 */
package evlenia;

public interface TypedFuture<T> {
}
