/*
 * Declares ue0, an annotation with no elements and class-file retention only.
 */
package evlenia;

public @interface ue0 {}
