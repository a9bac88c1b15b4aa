/*
 * A marker annotation: no elements, not readable through runtime reflection.
 */
package evlenia;

public @interface CompatibilityMarker {}
