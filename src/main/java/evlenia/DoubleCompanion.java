/*
 * An interface with no methods, so implementing it adds no behaviour.
 */
package evlenia;

public interface DoubleCompanion {
}
