/*
 * An annotation with no elements and no declared target.
 */
package evlenia;

public @interface ProvidedType {}
