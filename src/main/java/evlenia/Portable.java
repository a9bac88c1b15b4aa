/*
 * An annotation with two boolean-array elements, serializable and emulated, both empty by default.
 */
package evlenia;

public @interface Portable {
  boolean[] serializable() default {};
  boolean[] emulated() default {};
}
