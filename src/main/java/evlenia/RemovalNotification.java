/*
 * Generic interface with two type parameters and no methods to implement.
 */
package evlenia;

public interface RemovalNotification<T1, T2> {
}
