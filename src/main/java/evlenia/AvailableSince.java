/*
 * Annotation holding version strings, an empty array when none given.
 */
package evlenia;

public @interface AvailableSince {
  String[] version() default {};
}
