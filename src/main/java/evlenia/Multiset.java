/*
 * An empty generic interface that declares no operations on T.
 */
package evlenia;

public interface Multiset<T> {
}
