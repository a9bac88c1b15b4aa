/*
 * Marker annotation declaring no members and no retention policy.
 */
package evlenia;

public @interface InlineClass {}
