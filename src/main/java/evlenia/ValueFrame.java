/*
 * A generic interface with one type parameter and no members.
 */
package evlenia;

public interface ValueFrame<K> {
}
