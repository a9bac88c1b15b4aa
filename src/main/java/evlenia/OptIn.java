/*
 * Annotation listing marker classes; the array is empty unless given.
 */
package evlenia;

public @interface OptIn {
  Class<?>[] markerClass() default {};
}
