/*
 * Marker annotation with no members; without @Retention, reflection cannot see it at runtime.
 */
package evlenia;

public @interface ElementTypesAreNonnullByDefault {}
