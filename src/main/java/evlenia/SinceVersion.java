/*
 * An annotation whose single version element defaults to an empty string array.
 */
package evlenia;

public @interface SinceVersion {
  String[] version() default {};
}
