/*
 * Marker annotation without members or arguments.
 */
package evlenia;

public @interface DefaultNonNull {}
