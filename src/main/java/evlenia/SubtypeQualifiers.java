package evlenia;

/**
 * Annotation with a class array value, defaulting to an empty array.
 */
public @interface SubtypeQualifiers {
  Class<?>[] value() default {};
}
