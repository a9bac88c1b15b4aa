/*
 * Annotation with no elements and no declared retention policy.
 */
package evlenia;

public @interface TypeUseContainer {}
