/*
 * Annotation holding a class array in value, empty unless given.
 */
package evlenia;

public @interface QualifierParents {
  Class<?>[] value() default {};
}
