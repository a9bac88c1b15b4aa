/*
 * An empty interface; it carries no methods for implementers.
 */
package evlenia;

public interface MutableSetMarker {
}
