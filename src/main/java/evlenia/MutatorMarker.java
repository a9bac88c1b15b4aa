/*
 * A marker annotation without elements, invisible to runtime reflection.
 */
package evlenia;

public @interface MutatorMarker {}
