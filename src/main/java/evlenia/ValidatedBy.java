/*
 * Annotation holding an array of classes, empty unless one is given.
 */
package evlenia;

public @interface ValidatedBy {
  Class<?>[] value() default {};
}
