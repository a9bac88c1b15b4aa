/*
 * Marker annotation without members; only its presence can be seen.
 */
package evlenia;

public @interface NullableValue {}
