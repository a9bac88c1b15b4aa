package evlenia;

/**
 * Annotation with a class array value, empty by default.
 */
public @interface Tags {
  Class<?>[] value() default {};
}
