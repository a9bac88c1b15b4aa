/*
 * Marker annotation with no members.
 */
package evlenia;

public @interface DeclaredType {}
