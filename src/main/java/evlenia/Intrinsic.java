/*
 * Marker annotation with no elements, kept at class-file retention.
 */
package evlenia;

public @interface Intrinsic {}
