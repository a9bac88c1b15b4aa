/*
 * An annotation whose allowedTargets element is an AnnotationTarget array, empty by default.
 */
package evlenia;

public @interface MetaTarget {
  AnnotationTarget[] allowedTargets() default {};
}
