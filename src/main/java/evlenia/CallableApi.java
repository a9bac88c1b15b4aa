/*
 * Declares an empty public interface with no methods of its own.
 */
package evlenia;

public interface CallableApi {
}
