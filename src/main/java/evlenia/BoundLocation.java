/*
 * The same two constants as BoundKind, as a separate type that BoundRestriction takes arrays of.
 */
package evlenia;

public enum BoundLocation { EXPLICIT_LOWER_BOUND, EXPLICIT_UPPER_BOUND }
