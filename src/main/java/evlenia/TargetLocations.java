package evlenia;

/**
 * Annotation with an ElementTarget array value, defaulting to empty.
 */
public @interface TargetLocations {
  ElementTarget[] value() default {};
}
