/*
 * An interface with two type parameters and no members at all.
 */
package evlenia;

public interface ValueGraph<T1, T2> {
}
