/*
 * Marker annotation with no members; it carries no values.
 */
package evlenia;

public @interface NonNullElements {}
