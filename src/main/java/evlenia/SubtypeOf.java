/*
 * Annotation with a class array value, empty by default; declares no retention.
 */
package evlenia;

public @interface SubtypeOf {
  Class<?>[] value() default {};
}
