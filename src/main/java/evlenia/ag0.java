/*
 * Annotation ag0 holds a markerClass array of classes, empty by default.
 */
package evlenia;

public @interface ag0 {
  Class<?>[] markerClass() default {};
}
