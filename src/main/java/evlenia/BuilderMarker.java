/*
 * An annotation with no members, carrying only the mark itself.
 */
package evlenia;

public @interface BuilderMarker {}
