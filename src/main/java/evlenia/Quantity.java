/*
 * Marker annotation with no elements; applying it is all it says.
 */
package evlenia;

public @interface Quantity {
}
