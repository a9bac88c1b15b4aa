/*
 * Annotation with no elements, usable only as a marker.
 */
package evlenia;

public @interface ApiType {}
