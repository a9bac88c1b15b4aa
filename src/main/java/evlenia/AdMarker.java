/*
 * An empty marker annotation; with no @Retention it has class-file retention and is not visible to
 * reflection at runtime.
 */
package evlenia;

public @interface AdMarker {}
