/*
 * An annotation whose optional value lists AnnotationRetention constants and is empty by default.
 */
package evlenia;

public @interface RetentionSpec {
  AnnotationRetention[] value() default {};
}
