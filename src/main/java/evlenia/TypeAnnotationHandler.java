/*
 * Annotation with no elements, meaningful only by being present.
 */
package evlenia;

public @interface TypeAnnotationHandler {}
