/*
 * Declares an annotation with no members and default class retention.
 */
package evlenia;

public @interface UtilityMarker {}
