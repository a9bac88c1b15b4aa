/*
 * Marker annotation with no elements and default class retention.
 */
package evlenia;

public @interface TopQualifier {}
