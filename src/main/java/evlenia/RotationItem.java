/*
 * A marker interface with no members, so implementing it adds no methods.
 */
package evlenia;

public interface RotationItem {
}
