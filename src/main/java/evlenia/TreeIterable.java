/*
 * Iterable subtype that adds no methods of its own.
 */
package evlenia;

public interface TreeIterable<T> extends Iterable<T> {
}
