/*
 * Marker annotation with an empty body and default class retention.
 */
package evlenia;

public @interface Inlined {}
