/*
 * Two constants, the explicit lower and upper bound; the Bounds annotation takes arrays of them.
 */
package evlenia;

public enum BoundKind { EXPLICIT_LOWER_BOUND, EXPLICIT_UPPER_BOUND }
