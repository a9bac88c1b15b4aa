/*
 * Annotation holding an array of retention values, empty by default.
 */
package evlenia;

public @interface KotlinRetention {
  AnnotationRetention[] value() default {};
}
