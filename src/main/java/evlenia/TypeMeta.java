/*
 * Annotation without elements, meaningful only by being present.
 */
package evlenia;

public @interface TypeMeta {}
