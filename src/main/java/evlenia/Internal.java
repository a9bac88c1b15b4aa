/*
 * Marker annotation with no members or meta-annotations of its own.
 */
package evlenia;

public @interface Internal {}
