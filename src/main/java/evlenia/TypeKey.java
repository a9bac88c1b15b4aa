/*
 * Generic interface with type parameter T but no declared members.
 */
package evlenia;

public interface TypeKey<T> {
}
