/*
 * Declares an annotation with no members, so it is a pure marker.
 */
package evlenia;

public @interface Value2 {}
