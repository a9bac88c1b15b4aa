/*
 * An annotation listing BoundKind values, empty by default; with class retention, reflection
 * cannot read it.
 */
package evlenia;

public @interface Bounds {
  BoundKind[] value() default {};
}
