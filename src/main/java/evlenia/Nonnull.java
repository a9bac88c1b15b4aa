/*
 * Annotation with an optional array of When values, empty by default.
 */
package evlenia;

public @interface Nonnull {
  When[] when() default {};
}
