/*
 * Annotation trtrr takes a value array of srru constants, empty by default.
 */
package evlenia;

public @interface trtrr {
  srru[] value() default {};
}
