/*
 * Interface declaring no methods; implementing it adds no behaviour.
 */
package evlenia;

public interface OverlayAnchor {
}
