/*
 * A memberless annotation; without @Retention it is not visible to runtime reflection.
 */
package evlenia;

public @interface PlatformDependent {}
