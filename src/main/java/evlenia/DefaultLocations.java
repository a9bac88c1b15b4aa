/*
 * Annotation listing ElementTarget values; none unless given.
 */
package evlenia;

public @interface DefaultLocations {
  ElementTarget[] value() default {};
}
