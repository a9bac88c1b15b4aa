/*
 * A generic interface with no members, parameterized by type T.
 */
package evlenia;

public interface EndpointPair<T> {
}
