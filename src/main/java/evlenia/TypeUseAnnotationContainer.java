/*
 * Annotation with no elements, used only by being present.
 */
package evlenia;

public @interface TypeUseAnnotationContainer {}
