/*
 * A memberless annotation; with no @Retention it is not visible to runtime reflection.
 */
package evlenia;

public @interface DocumentedMarker {}
