/*
 * A bare annotation type: no elements, no target or retention settings.
 */
package evlenia;

public @interface CheckedReturnMarker {}
