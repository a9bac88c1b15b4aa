/*
 * Annotation listing its allowed targets, with an empty array by default.
 */
package evlenia;

public @interface KotlinTarget {
  AnnotationTarget[] allowedTargets() default {};
}
