/*
 * Marker annotation without members; it declares no retention or target.
 */
package evlenia;

public @interface IgnorableReturnMarker {}
