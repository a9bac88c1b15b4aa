/*
 * An annotation holding an AnnotationRetention array value, empty when not given.
 */
package evlenia;

public @interface MetadataRetention {
  AnnotationRetention[] value() default {};
}
