package evlenia;

/**
 * Annotation taking a class array, empty when no value is given.
 */
public @interface Supertype {
  Class<?>[] value() default {};
}
