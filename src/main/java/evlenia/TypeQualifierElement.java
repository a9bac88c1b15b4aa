/*
 * Annotation type that declares no elements, so it is written without arguments.
 */
package evlenia;

public @interface TypeQualifierElement {
}
