/*
 * Marker annotation with no elements; its presence is the only information.
 */
package evlenia;

public @interface QualifierMarker {}
