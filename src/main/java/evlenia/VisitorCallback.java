/*
 * An empty interface that needs no methods from its implementers.
 */
package evlenia;

public interface VisitorCallback {
}
