/*
 * Empty interface, so implementing it adds no methods to a class.
 */
package evlenia;

public interface TypeElement2 {
}
