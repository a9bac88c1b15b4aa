/*
 * An annotation with no members, applied only as a marker.
 */
package evlenia;

public @interface ValueClass {}
