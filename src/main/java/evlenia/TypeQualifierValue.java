/*
 * Presence-only annotation with no elements and no declared retention.
 */
package evlenia;

public @interface TypeQualifierValue {}
