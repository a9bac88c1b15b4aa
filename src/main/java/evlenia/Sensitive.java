/*
 * Annotation with no members; by default it is absent at run time.
 */
package evlenia;

public @interface Sensitive {}
