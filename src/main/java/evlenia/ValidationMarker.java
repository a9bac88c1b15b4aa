/*
 * Annotation with no members, kept at class retention by default.
 */
package evlenia;

public @interface ValidationMarker {}
