/*
 * Declares an empty marker interface with no methods.
 */
package evlenia;

public interface Marker4 {
}
