/*
 * Annotation with ElementTarget and class lists, both empty by default.
 */
package evlenia;

public @interface DefaultType {
  ElementTarget[] value() default {};
  Class<?>[] types() default {};
}
