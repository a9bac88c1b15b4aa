/*
 * Marker annotation with no members or arguments.
 */
package evlenia;

public @interface DefaultInHierarchy {}
