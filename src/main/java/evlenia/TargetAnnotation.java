package evlenia;

/**
 * Annotation listing allowed AnnotationTarget values; empty array unless given.
 */
public @interface TargetAnnotation {
  AnnotationTarget[] allowedTargets() default {};
}
