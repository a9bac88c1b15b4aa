/*
 * Declares rorobuso, an element-less annotation invisible to runtime reflection.
 */
package evlenia;

public @interface rorobuso {}
