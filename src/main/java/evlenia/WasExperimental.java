/*
 * Annotation that lists marker classes, with an empty list by default.
 */
package evlenia;

public @interface WasExperimental {
  Class<?>[] markerClass() default {};
}
