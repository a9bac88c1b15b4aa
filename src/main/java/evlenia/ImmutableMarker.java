/*
 * Marker annotation with no members, usable on any declaration.
 */
package evlenia;

public @interface ImmutableMarker {}
