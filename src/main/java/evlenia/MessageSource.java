/*
 * An empty interface; it declares no methods for implementers.
 */
package evlenia;

public interface MessageSource {
}
