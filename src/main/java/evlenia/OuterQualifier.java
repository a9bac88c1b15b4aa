/*
 * Marker annotation with no members and no retention set.
 */
package evlenia;

public @interface OuterQualifier {}
