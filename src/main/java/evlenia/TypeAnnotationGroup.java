/*
 * Annotation holding an array of classes, empty when none is given.
 */
package evlenia;

public @interface TypeAnnotationGroup {
  Class<?>[] value() default {};
}
