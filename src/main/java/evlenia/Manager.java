/*
 * An interface with no methods, serving only as a type marker.
 */
package evlenia;

public interface Manager {
}
