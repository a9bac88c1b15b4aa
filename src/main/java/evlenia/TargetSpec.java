package evlenia;

/**
 * Annotation listing allowed AnnotationTarget values, defaulting to an empty array.
 */
public @interface TargetSpec {
  AnnotationTarget[] allowedTargets() default {};
}
