/*
 * Annotation taking ElementTarget values, empty by default.
 */
package evlenia;

public @interface DefaultLocation {
  ElementTarget[] value() default {};
}
