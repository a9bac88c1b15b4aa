/*
 * A generic interface with two type parameters and no methods.
 */
package evlenia;

public interface Mapping<T1, T2> {
}
