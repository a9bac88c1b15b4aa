/*
 * Supplies a value of type T on demand.
 */
package evlenia;

public interface ValueProvider<T> {
   T get();
}
