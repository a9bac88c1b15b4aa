/*
 * Annotation with no elements; with no @Retention it is not visible to runtime reflection.
 */
package evlenia;

public @interface TypeAnnotation4Container {}
