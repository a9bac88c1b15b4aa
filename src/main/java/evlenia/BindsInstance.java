/*
 * A member-less annotation; without @Target it may annotate declarations of most kinds.
 */
package evlenia;

public @interface BindsInstance {}
