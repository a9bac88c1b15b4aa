package evlenia;

/**
 * Annotation carrying a class array, empty unless a value is given.
 */
public @interface Suppression {
  Class<?>[] value() default {};
}
