/*
 * Annotation taking a class array as value, empty by default.
 */
package evlenia;

public @interface QualifierOf {
  Class<?>[] value() default {};
}
