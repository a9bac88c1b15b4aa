/*
 * A memberless annotation; without @Retention or @Target it is not visible to runtime reflection.
 */
package evlenia;

public @interface DelicateApi {}
