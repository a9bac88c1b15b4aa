/*
 * Marker annotation without elements; applying it is all it says.
 */
package evlenia;

public @interface QualifierAlias {}
