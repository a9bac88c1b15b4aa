/*
 * Annotation with no elements that reflection cannot see at runtime.
 */
package evlenia;

public @interface UnsignedTypesApi {}
