/*
 * Annotation holding Nullability values; the array is empty unless given.
 */
package evlenia;

public @interface NullableDefault {
  Nullability[] value() default {};
}
