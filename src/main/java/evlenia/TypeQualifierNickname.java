/*
 * Marker annotation with no elements and no declared target or retention.
 */
package evlenia;

public @interface TypeQualifierNickname {}
