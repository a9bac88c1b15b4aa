/*
 * Annotation carrying an optional class array, empty by default.
 */
package evlenia;

public @interface TypeTargetClass {
  Class<?>[] value() default {};
}
