/*
 * Annotation with no members; by default it is not visible to reflection.
 */
package evlenia;

public @interface KeepAnnotation {}
